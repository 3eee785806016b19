/*
 * Steps one place away from the current month in a list, which must be non-empty and contain
 * currentMonthId. The direction depends on where nextMonthId sits, and the step is clamped at both
 * ends of the list.
 */
package com.sydatia.shared.usecase.calendar

import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel

class GetNextCalendarMonthUseCase {
    operator fun invoke(
        nextMonthId: String?,
        currentMonthId: String,
        currentMonths: List<CalendarMonthUiModel>
    ): CalendarMonthUiModel {
        val indexOfCurrent = currentMonths.indexOfFirst { it.id == currentMonthId }
        val indexOfNext = currentMonths.indexOfFirst { it.id == nextMonthId }

        // With ids A, B, C and current B, a next of C gives A, while a next of A, null or an
        // unknown id (index -1) gives C.
        return if (indexOfCurrent < indexOfNext) {
            currentMonths[if (indexOfCurrent == 0) 0 else indexOfCurrent - 1]
        } else {
            val index = if (indexOfCurrent == currentMonths.lastIndex) {
                currentMonths.lastIndex
            } else {
                indexOfCurrent + 1
            }

            currentMonths[index]
        }
    }
}
