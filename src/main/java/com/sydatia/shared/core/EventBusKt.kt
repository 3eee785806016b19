@file:JvmName("EventBusKt")

package com.sydatia.shared.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Events of other types are skipped, so collectors see only T.
 */
inline fun <reified T> EventBus.getFilteredEvents(): Flow<T> = events.filterIsInstance()
