/*
 * Fills a calendar month with game previews for one location. Previews are fetched from the
 * month's start date through its last date, and any error is handed to onError. It returns the
 * mapped month, or the input month unchanged when no previews came back.
 */
package com.sydatia.shared.usecase.schedule

import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel

class GetSchedulesForMonthUseCase(
    private val scheduleRepository: ScheduleRepository,
    private val uiMapper: ScheduleUiMapper
) {
    suspend operator fun invoke(
        month: CalendarMonthUiModel,
        selectedDay: String,
        location: GameLocation,
        onError: (RepositoryError) -> Unit
    ): CalendarMonthUiModel {
        val (previews, error) = scheduleRepository.getGamePreviews(
            startDate = month.dateRange.start,
            endDate = month.dateRange.last,
            location = location
        )

        error?.let(onError)

        return previews?.let {
            uiMapper.mapGamesForMonth(month, previews, selectedDay)
        } ?: month
    }
}
