/*
 * Narrows a RosterEvent flow to events whose trigger equals the store's screenSourceId by wrapping
 * each collector in ScreenSourceEventCollector. The id is re-read for every event.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.core.RosterEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenSourceEventFlow(
    private val source: Flow<RosterEvent>,
    private val store: RosterContract.Store
) : Flow<RosterEvent> {
    override suspend fun collect(collector: FlowCollector<RosterEvent>) {
        source.collect(ScreenSourceEventCollector(collector, store))
    }
}
