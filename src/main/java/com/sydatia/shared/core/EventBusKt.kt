@file:JvmName("EventBusKt")

package com.sydatia.shared.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Events of other types are skipped, so collectors see only T.
 */
inline fun <reified T> EventBus.getFilteredEvents(): Flow<T> = events.filterIsInstance()

inline fun <reified T> Flow<Event>.getFilteredEvents(): Flow<T> = filterIsInstance()

/**
 * Only the events of type T sent with [sourceUUID] as their trigger.
 */
inline fun <reified T : Event> EventBus.observeEvents(sourceUUID: String): Flow<T> =
    getFilteredEvents<T>().filter { it.trigger == sourceUUID }
