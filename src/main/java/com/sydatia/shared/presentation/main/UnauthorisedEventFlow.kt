/*
 * Presents an untyped flow as a flow of Event.UnauthorisedUser; collecting it collects the source
 * through a new UnauthorisedEventFilter each time.
 */
package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnauthorisedEventFlow(
    private val flow: Flow<Any?>
) : Flow<Event.UnauthorisedUser> {
    override suspend fun collect(collector: FlowCollector<Event.UnauthorisedUser>) {
        flow.collect(UnauthorisedEventFilter(collector))
    }
}
