/*
 * Forwards a value to the wrapped collector only if it is a ScheduleDateSelected event, and
 * silently drops every other value.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.core.Event
import kotlinx.coroutines.flow.FlowCollector

class CalendarDateSelectedFilter(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Event.ScheduleDateSelected) collector.emit(value)
    }
}
