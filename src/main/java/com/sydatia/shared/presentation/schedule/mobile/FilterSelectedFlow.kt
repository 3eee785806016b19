/*
 * Wraps a source flow so that its collectors receive only ScheduleFilterSelected events, by
 * collecting the source through FilterSelectedFilter.
 */
package com.sydatia.shared.presentation.schedule.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSelectedFlow(
    private val source: Flow<Any?>
): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterSelectedFilter(collector))
    }
}
