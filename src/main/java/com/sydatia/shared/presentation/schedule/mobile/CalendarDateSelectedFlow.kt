/*
 * Wraps a source flow so that its collectors receive only ScheduleDateSelected events, by
 * collecting the source through CalendarDateSelectedFilter.
 */
package com.sydatia.shared.presentation.schedule.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalendarDateSelectedFlow(
    private val source: Flow<Any?>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CalendarDateSelectedFilter(collector))
    }
}
