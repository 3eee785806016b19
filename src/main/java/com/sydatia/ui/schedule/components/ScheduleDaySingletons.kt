/*
 * Keeps one composable lambda with an empty body, so callers can pass a slot that draws nothing.
 */
package com.sydatia.ui.schedule.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object ScheduleDaySingletons {
    // Empty content slot
    val lambda_1: @Composable () -> Unit = {}
}
