/*
 * Passes only AdTrackingEvent values from an untyped stream to the wrapped collector; other values
 * and nulls are dropped without error.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AdTrackingEvent

import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventFilter(
    private val collector: FlowCollector<AdTrackingEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AdTrackingEvent) {
            collector.emit(value)
        }
    }
}
