/*
 * Click handler for the toolbar's calendar action; each call dispatches CalendarActionClicked.
 */
package com.sydatia.ui.schedule

import com.sydatia.shared.presentation.schedule.mobile.ScheduleContract

private class ScheduleToolbarCalendarClick(
    private val dispatch: (ScheduleContract.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ScheduleContract.Action.CalendarActionClicked)
    }
}
