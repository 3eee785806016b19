package com.sydatia.commons

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** Collects the flow into Compose state while the composition's lifecycle is at least started. */
@Composable
fun <T> StateFlow<T>.rememberStateWithLifecycle(): androidx.compose.runtime.State<T> =
    collectAsStateWithLifecycle()

/** The same, with the flow as argument. */
@Composable
@JvmName("rememberStateWithLifecycleOf")
fun <T> rememberStateWithLifecycle(flow: StateFlow<T>): androidx.compose.runtime.State<T> =
    flow.rememberStateWithLifecycle()
