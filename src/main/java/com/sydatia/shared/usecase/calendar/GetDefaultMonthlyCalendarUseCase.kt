/*
 * Builds the default month calendar. It takes each month date range from the calendar provider and
 * maps it, in the same order, to a month UI model that marks selectedDayId.
 */
package com.sydatia.shared.usecase.calendar

import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.utils.datetime.CalendarProvider

class GetDefaultMonthlyCalendarUseCase(
    private val calendarProvider: CalendarProvider,
    private val uiMapper: ScheduleUiMapper
) {
    operator fun invoke(
        selectedDayId: String
    ): List<CalendarMonthUiModel> = calendarProvider.getScheduleMonthRanges()
        .map {
            uiMapper.mapDateRangeAsMonth(it, selectedDayId)
        }
}
