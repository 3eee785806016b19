/*
 * Loads game previews for a span of calendar weeks and maps them onto those weeks for display. The
 * range runs from the first week's start date to the last week's end date, so weeks must be
 * ordered and non-empty, since first() throws on an empty list. Any repository error goes to
 * onError. The input weeks come back unchanged when no games arrive or the mapper returns null.
 */
package com.sydatia.shared.usecase.schedule

import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import io.islandtime.YearMonth

class GetSchedulesForWeeksUseCase(
    private val scheduleRepository: ScheduleRepository,
    private val uiMapper: ScheduleUiMapper
) {

    suspend operator fun invoke(
        weeks: List<CalendarWeekUiModel>,
        location: GameLocation,
        today: YearMonth? = null,
        sportId: String? = null,
        onError: (RepositoryError) -> Unit
    ): List<CalendarWeekUiModel> {
        val startDate = weeks.first().startDate
        val endDate = weeks.last().endDate

        val (games, error) = scheduleRepository.getGamePreviews(
            startDate,
            endDate,
            location = location
        )
        error?.let { onError(it) }

        var result = weeks
        if (games != null) {
            // A null sportId keeps games of every sport.
            val effectiveGames = if (sportId != null) games.filter { it.sport.id == sportId } else games
            uiMapper.mapGamesForWeekRange(
                weeks,
                effectiveGames,
                location,
                today,
                error != null
            )?.let {
                result = it
            }
        }

        return result
    }
}
