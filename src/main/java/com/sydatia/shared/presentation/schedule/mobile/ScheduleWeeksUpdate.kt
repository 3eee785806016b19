/*
 * Builds the state update that installs a new list of calendar weeks and clears inProgress,
 * leaving every other field unchanged.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel

class ScheduleWeeksUpdate(
    private val currentWeeks: List<CalendarWeekUiModel>
): (ScheduleContract.State) -> ScheduleContract.State {
    override fun invoke(state: ScheduleContract.State): ScheduleContract.State {
        return state.copy(inProgress = false, calendarWeeks = currentWeeks)
    }
}
