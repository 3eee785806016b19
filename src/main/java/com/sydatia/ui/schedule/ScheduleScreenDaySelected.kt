/*
 * Turns a selected calendar day into a DaySelected action and passes it to the dispatch function
 * given at construction.
 */
package com.sydatia.ui.schedule

import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel

private class ScheduleScreenDaySelected(
    private val dispatch: (ScheduleContract.Action) -> Unit,
) : (CalendarDayUiModel.Day) -> Unit {
    override fun invoke(dayUiModel: CalendarDayUiModel.Day) {
        dispatch(ScheduleContract.Action.DaySelected(dayUiModel))
    }
}
