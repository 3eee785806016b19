/*
 * Calls onUserUnauthorized on the store once for every UnauthorisedUser event it receives, with no
 * deduplication of repeats.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class UnauthorisedEventCollector(
    private val store: MainContract.Store
) : FlowCollector<Event.UnauthorisedUser> {
    override suspend fun emit(value: Event.UnauthorisedUser) {
        store.onUserUnauthorized()
    }
}
