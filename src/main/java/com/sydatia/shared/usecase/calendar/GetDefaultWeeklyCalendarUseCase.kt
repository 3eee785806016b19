/*
 * Builds the week calendar. It asks the calendar provider for week ranges between the optional
 * start and end dates, then maps the whole list to week UI models in one mapper call.
 */
package com.sydatia.shared.usecase.calendar

import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.utils.datetime.CalendarProvider

import io.islandtime.Date

class GetDefaultWeeklyCalendarUseCase(
    private val calendarProvider: CalendarProvider,
    private val uiMapper: ScheduleUiMapper
) {
    operator fun invoke(
        start: Date? = null,
        end: Date? = null
    ): List<CalendarWeekUiModel> =
        calendarProvider
            .getScheduleWeekRanges(start, end)
            .let { uiMapper.mapDateRangeAsWeeks(it) }
}
