/*
 * Contract of an event channel: senders suspend in sendEvent, and receivers collect the events
 * flow.
 */
package com.sydatia.shared.core

import kotlinx.coroutines.flow.Flow

interface EventBus {
    val events: Flow<Event>

    suspend fun sendEvent(event: Event)
}
