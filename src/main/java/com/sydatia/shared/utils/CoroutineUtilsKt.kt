/*
 * Each call builds a fresh CoroutineScope on Dispatchers.Main with its own new Job, so
 * getStoreContext returns a newly made context every time.
 */
@file:JvmName("CoroutineUtilsKt")

package com.sydatia.shared.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun getMainScope(): CoroutineScope = CoroutineScope(Dispatchers.Main)

fun getStoreContext(): CoroutineContext = getMainScope().coroutineContext
