/*
 * Handles a date-selected event by passing the chosen day to the store and then unsubscribing the
 * store from calendar events.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.core.Event
import kotlinx.coroutines.flow.FlowCollector

class CalendarDateSelectedCollector(
    private val store: ScheduleContract.Store
): FlowCollector<Event.ScheduleDateSelected> {
    override suspend fun emit(value: Event.ScheduleDateSelected) {
        // Events whose trigger differs from the store's sourceId are ignored, and the subscription
        // stays in place.
        if (value.trigger == store.sourceId) {
            store.onCalendarDaySelected(value.day)
            store.unsubscribeFromCalendarEvents()
        }
    }
}
