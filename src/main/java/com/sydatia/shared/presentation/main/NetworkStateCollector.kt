/*
 * Writes each Boolean emission into the store state's errorMessage: true clears it, false sets the
 * configured message, which may itself be null.
 */
package com.sydatia.shared.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(
    private val store: MainContract.Store,
    private val errorMessage: String?
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        store.currentState = store.currentState.copy(
            errorMessage = if (value) null else errorMessage
        )
    }
}
