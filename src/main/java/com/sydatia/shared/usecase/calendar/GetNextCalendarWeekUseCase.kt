/*
 * Steps one place away from the current week in a list, which must be non-empty and contain
 * currentWeekId. It moves backward when nextWeekId sits later in the list and forward otherwise,
 * clamped at both ends.
 */
package com.sydatia.shared.usecase.calendar

import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel

class GetNextCalendarWeekUseCase {
    operator fun invoke(
        nextWeekId: String?,
        currentWeekId: String,
        currentWeeks: List<CalendarWeekUiModel>
    ): CalendarWeekUiModel {
        val indexOfCurrent = currentWeeks.indexOfFirst { it.id == currentWeekId }
        val indexOfNext = currentWeeks.indexOfFirst { it.id == nextWeekId }

        return if (indexOfCurrent < indexOfNext) {
            currentWeeks[if (indexOfCurrent == 0) 0 else indexOfCurrent - 1]
        } else {
            // A null or unknown nextWeekId gives index -1 and lands here; on the last week, that
            // same week is returned.
            val index = if (indexOfCurrent == currentWeeks.lastIndex) {
                currentWeeks.lastIndex
            } else {
                indexOfCurrent + 1
            }
            currentWeeks[index]
        }
    }
}
