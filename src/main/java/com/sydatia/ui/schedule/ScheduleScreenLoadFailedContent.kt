/*
 * Draws the load-failed view and wires its retry button to dispatch ReloadCurrentWeek.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract

private class ScheduleScreenLoadFailedContent(
    private val dispatch: (ScheduleContract.Action) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keying remember on dispatch keeps the same retry lambda across recompositions until a
        // different dispatch is passed in.
        LoadFailedView(
            onRetryClicked = remember(dispatch) {
                {
                    dispatch(
                        ScheduleContract.Action.ReloadCurrentWeek,
                    )
                }
            },
        )
    }
}
