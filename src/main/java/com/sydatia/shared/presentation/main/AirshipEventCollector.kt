/*
 * Reacts to sign-in and sign-out events by passing the signed-in user id, or null on sign-out, to
 * the store; any other AirshipEvent is ignored.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AirshipEvent
import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class AirshipEventCollector(
    private val store: MainContract.Store
) : FlowCollector<AirshipEvent> {
    override suspend fun emit(value: AirshipEvent) {
        when (value) {
            is Event.UserSignOut -> store.handleUserChanges(null)
            is Event.UserSignIn -> store.handleUserChanges(value.userId)
            else -> {}
        }
    }
}
