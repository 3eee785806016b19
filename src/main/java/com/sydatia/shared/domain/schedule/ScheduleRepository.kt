/*
 * Defines the schedule data contract: suspending fetches of games, previews, seasons and opponent
 * data that return RepositoryResult wrappers, plus a selected game that is written by
 * setSelectedGame and read back as a Flow. getCalendarFileUrl returns a bare String instead of a
 * result wrapper.
 */
package com.sydatia.shared.domain.schedule

import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentsResponseApiModel
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.SportSeason

import io.islandtime.Date

import kotlinx.coroutines.flow.Flow

interface ScheduleRepository {
    /**
     * sortOrder defaults to "asc" and is passed as a raw string, not an enum.
     */
    suspend fun getGames(
        startDate: Date,
        endDate: Date,
        sortOrder: String = "asc",
    ): RepositoryResult<List<Game>>

    suspend fun getGame(
        gameId: String,
        includeDetails: Boolean = false,
    ): RepositoryResult<Game>

    fun getSelectedGame(): Flow<Game?>

    fun setSelectedGame(game: Game)

    /**
     * Every filter is optional, and location defaults to ALL; includeDetails is a String here,
     * unlike the Boolean in getGame.
     */
    suspend fun getGamePreviews(
        startDate: Date? = null,
        endDate: Date? = null,
        season: Season? = null,
        includeDetails: String? = null,
        location: GameLocation = GameLocation.ALL,
        teamId: String? = null,
    ): RepositoryResult<List<GamePreview>>

    suspend fun getCalendarFileUrl(
        seasonId: Int? = null,
    ): String

    suspend fun fetchSeasons(
        sports: Set<String>,
        selectedSport: Sport? = null,
    ): RepositoryResult<List<SportSeason>>

    suspend fun getScheduleOpponentByOpponentGlobalId(globalId: String,): RepositoryResult<ScheduleOpponentsResponseApiModel>
}
