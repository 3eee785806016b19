/*
 * Turns a stream of auth status events into login booleans by wrapping each collector in
 * LoggedInMapCollector when collection starts.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlow(private val source: Flow<Event>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoggedInMapCollector<Boolean>(collector))
    }
}
