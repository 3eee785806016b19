/*
 * Turns a nullable event flow into a flow of auth status events by collecting the source through
 * FilteredEventCollector each time it is collected.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredEventFlow(private val source: Flow<Event?>) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        source.collect(FilteredEventCollector<Event>(collector))
    }
}
