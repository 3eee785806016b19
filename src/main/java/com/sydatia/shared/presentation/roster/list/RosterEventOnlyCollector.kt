/*
 * Wraps a collector so that only RosterEvent values reach it, and silently drops every other
 * value.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.core.RosterEvent

import kotlinx.coroutines.flow.FlowCollector

internal class RosterEventOnlyCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is RosterEvent) {
            collector.emit(value)
        }
    }
}
