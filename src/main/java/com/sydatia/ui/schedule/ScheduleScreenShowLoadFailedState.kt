/*
 * Factory that creates a fresh mutable flag for the load-failed view, starting as false.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ScheduleScreenShowLoadFailedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
