/*
 * Forwards isLoggedIn from each event and expects only AllAccessAuthStatusChanged events, such as
 * FilteredEventFlow delivers, because other events fail the cast.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.core.Event

import kotlinx.coroutines.flow.FlowCollector

class LoggedInMapCollector<T>(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        unsafeFlow.emit((value as Event.AllAccessAuthStatusChanged).isLoggedIn)
    }
}
