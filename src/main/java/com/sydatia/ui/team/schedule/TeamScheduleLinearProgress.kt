/*
 * Draws the shared linear progress mask for the team schedule.
 */
package com.sydatia.ui.team.schedule

import androidx.compose.runtime.Composable
import com.sydatia.ui.components.core.LinearProgressMask

@Composable
internal fun TeamScheduleLinearProgress() {
    LinearProgressMask()
}
