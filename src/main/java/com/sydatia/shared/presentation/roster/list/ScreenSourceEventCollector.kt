package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.core.RosterEvent

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the events triggered by the store's own screen
internal class ScreenSourceEventCollector(
    private val collector: FlowCollector<RosterEvent>,
    private val store: RosterContract.Store
) : FlowCollector<RosterEvent> {
    override suspend fun emit(value: RosterEvent) {
        // Other screens' events are dropped silently; the id is read from the store on every
        // event.
        if (value.trigger == store.screenSourceId) {
            collector.emit(value)
        }
    }
}
