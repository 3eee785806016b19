/*
 * Presents an untyped flow as a flow of AirshipEvent; each collect call collects the source again
 * through a fresh AirshipEventFilter around the caller's collector.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.AirshipEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AirshipEventFlow(
    private val flow: Flow<Any?>
) : Flow<AirshipEvent> {
    override suspend fun collect(collector: FlowCollector<AirshipEvent>) {
        flow.collect(AirshipEventFilter(collector))
    }
}
