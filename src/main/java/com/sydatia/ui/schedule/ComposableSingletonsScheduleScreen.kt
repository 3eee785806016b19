package com.sydatia.ui.schedule

import androidx.compose.runtime.Composable
import com.sydatia.ui.components.core.LinearProgressMask

/**
 * Holder for the non-capturing composable lambda used by the schedule screen
 * to show a linear progress mask.
 */
internal object ComposableSingletonsScheduleScreen {

    /**
     * Captures nothing, so a single instance can be reused across recompositions.
     */
    val progressMask: @Composable () -> Unit = { LinearProgressMask() }
}
