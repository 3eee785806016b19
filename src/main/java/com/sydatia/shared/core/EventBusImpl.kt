/*
 * Broadcasts events to current collectors through a shared flow without replay, so late
 * subscribers miss earlier events.
 */
package com.sydatia.shared.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBusImpl : EventBus {

    private val mutableEvents: MutableSharedFlow<Event> =
        MutableSharedFlow(replay = 0, onBufferOverflow = BufferOverflow.SUSPEND)

    override val events: Flow<Event>
        get() = mutableEvents.asSharedFlow()

    /**
     * Suspends until every collector accepts the event.
     */
    override suspend fun sendEvent(event: Event) {
        mutableEvents.emit(event)
    }
}
