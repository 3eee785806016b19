/*
 * Forwards only Event.UnauthorisedUser values from an untyped stream to the wrapped collector,
 * dropping every other value, including null.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class UnauthorisedEventFilter(
    private val collector: FlowCollector<Event.UnauthorisedUser>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Event.UnauthorisedUser) {
            collector.emit(value)
        }
    }
}
