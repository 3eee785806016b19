/*
 * Passes only AllAccessAuthStatusChanged events on to the wrapped collector, and silently drops
 * null values and every other event.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class FilteredEventCollector<T>(private val unsafeFlow: FlowCollector<Event>) : FlowCollector<Event?> {

    override suspend fun emit(value: Event?) {
        if (value is Event.AllAccessAuthStatusChanged) {
            unsafeFlow.emit(value)
        }
    }
}
