/*
 * Presents an untyped flow through RosterEventOnlyCollector, so collectors see only RosterEvent
 * values while the element type stays Any.
 */
package com.sydatia.shared.presentation.roster.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RosterEventOnlyFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(RosterEventOnlyCollector(collector))
    }
}
