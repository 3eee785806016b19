package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

// Forwards only sports filter selections from the event bus to the wrapped collector
internal class SportsFilterSelectionFilter(
    private val collector: FlowCollector<Event.SportsFilterSelection>,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        // Other event types are dropped silently, so this can collect the whole bus flow.
        if (value is Event.SportsFilterSelection) {
            collector.emit(value)
        }
    }
}
