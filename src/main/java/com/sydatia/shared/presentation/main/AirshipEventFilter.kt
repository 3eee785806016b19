/*
 * Narrows an untyped stream to AirshipEvent values, forwarding each match to the wrapped collector
 * and dropping everything else, including null.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AirshipEvent

import kotlinx.coroutines.flow.FlowCollector

class AirshipEventFilter(
    private val collector: FlowCollector<AirshipEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AirshipEvent) {
            collector.emit(value)
        }
    }
}
