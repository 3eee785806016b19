/*
 * Adapts an untyped flow into a flow of AdTrackingEvent; each collect runs the source again with
 * AnalyticsEventFilter in front of the caller's collector.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AdTrackingEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventFlow(
    private val flow: Flow<Any?>
) : Flow<AdTrackingEvent> {
    override suspend fun collect(collector: FlowCollector<AdTrackingEvent>) {
        flow.collect(AnalyticsEventFilter(collector))
    }
}
