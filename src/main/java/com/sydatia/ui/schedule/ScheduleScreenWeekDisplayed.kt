/*
 * Handles a week being shown in the calendar: it copies that week's loadFailed value into the
 * shared flag and dispatches WeekDisplayed with the week's id.
 */
package com.sydatia.ui.schedule

import androidx.compose.runtime.MutableState
import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel

private class ScheduleScreenWeekDisplayed(
    private val dispatch: (ScheduleContract.Action) -> Unit,
    private val showLoadFailed: MutableState<Boolean>,
) : (CalendarWeekUiModel) -> Unit {
    override fun invoke(weekUiModel: CalendarWeekUiModel) {
        // The shared flag is written first, so it already holds this week's value when the action
        // is dispatched.
        showLoadFailed.value = weekUiModel.loadFailed
        dispatch(ScheduleContract.Action.WeekDisplayed(weekUiModel.id))
    }
}
