/*
 * Handles a filter-selected event by passing its game location to the store and then unsubscribing
 * the store from filter events.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.core.Event
import kotlinx.coroutines.flow.FlowCollector

class FilterSelectedCollector(
    private val store: ScheduleContract.Store
): FlowCollector<Event.ScheduleFilterSelected> {
    override suspend fun emit(value: Event.ScheduleFilterSelected) {
        // Events from any other trigger than the store's sourceId are ignored, and the
        // subscription stays active.
        if (value.trigger == store.sourceId)  {
            store.onFilterSet(value.gameLocation)
            store.unsubscribeToFilterEvents()
        }
    }
}
