/*
 * Sits between an upstream flow and a downstream collector, forwarding matching values as they
 * are.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes on only favorite teams events.
internal class FavoriteTeamsSetCollector<in T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped.
        if (value is Event.FavoriteTeamsSet) {
            collector.emit(value)
        }
    }
}
