/*
 * Serves schedule data by calling ScheduleApiClient and turning its answers into domain models
 * with ScheduleRepositoryMapper. Each data read except the calendar url takes the client's
 * ApiResult through mapper.mapApiResult, then uses flatMap to run a mapper step on the success
 * value. Game lists, previews and single games all come from the one getSchedules call and differ
 * only in the filters they set. The selected game is held in memory, apart from any fetch.
 */
package com.sydatia.shared.domain.schedule

import com.sydatia.shared.data.api.base.ApiEndpoints
import com.sydatia.shared.data.api.schedule.ScheduleApiClient
import com.sydatia.shared.data.api.schedule.model.ScheduleOpponentsResponseApiModel
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.flatMap
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.SportSeason
import com.sydatia.shared.utils.getBaseUrl
import io.islandtime.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dates go to the schedule service in ISO form (yyyy-MM-dd). A failure while mapping a response
 * becomes an error result.
 */
class ScheduleRepositoryImpl(
    private val apiClient: ScheduleApiClient,
    private val mapper: ScheduleRepositoryMapper,
) : ScheduleRepository {

    /**
     * Holds the game last passed to setSelectedGame, or null before any call. As a StateFlow, it
     * gives each new collector the current value and does not emit again when an equal game is
     * set.
     */
    private val selectedGame = MutableStateFlow<Game?>(null)

    /**
     * Only the dates and sort order go to the service, and every other schedule filter stays null.
     * mapGame maps each schedule in the response on its own, with no includeDetails argument.
     */
    override suspend fun getGames(
        startDate: Date,
        endDate: Date,
        sortOrder: String,
    ): RepositoryResult<List<Game>> =
        mapper.mapApiResult(
            apiClient.getSchedules(
                startDate = startDate.toString(),
                endDate = endDate.toString(),
                sort = sortOrder,
            )
        ).flatMap { response -> response.schedules.map { mapper.mapGame(it) } }

    /**
     * An answer without the game is an error.
     */
    override suspend fun getGame(
        gameId: String,
        includeDetails: Boolean,
    ): RepositoryResult<Game> =
        mapper.mapApiResult(apiClient.getSchedules(gameId = gameId))
            .flatMap { response -> mapper.mapGame(response.schedules.first(), includeDetails) }

    override fun getSelectedGame(): Flow<Game?> = selectedGame

    override fun setSelectedGame(game: Game) {
        selectedGame.value = game
    }

    /**
     * The location is always sent, after mapGameLocation turns it into the API's location code.
     * teamId is sent as the sport short name filter, and the season's scheduleYear as the season
     * title.
     */
    override suspend fun getGamePreviews(
        startDate: Date?,
        endDate: Date?,
        season: Season?,
        includeDetails: String?,
        location: GameLocation,
        teamId: String?,
    ): RepositoryResult<List<GamePreview>> =
        mapper.mapApiResult(
            apiClient.getSchedules(
                startDate = startDate?.toString(),
                endDate = endDate?.toString(),
                location = mapper.mapGameLocation(location),
                sportShortName = teamId,
                seasonTitle = season?.scheduleYear,
            )
        ).flatMap { mapper.mapGamePreviews(it) }

    /**
     * The subscription link, or the legacy .ics file when the subscription file is empty.
     */
    override suspend fun getCalendarFileUrl(seasonId: Int?): String {
        // For seasonId 7 the query is ?seasonId=7, and it is appended to both the subscription url
        // and the legacy url. A null seasonId appends nothing.
        val query = seasonId?.let { "?seasonId=$it" } ?: ""
        val url = getBaseUrl() + ApiEndpoints.CALENDAR_SUBSCRIBE + query
        return if (apiClient.isCalendarFileEmpty(url)) {
            getBaseUrl() + ApiEndpoints.LEGACY_CALENDAR_SUBSCRIBE + query
        } else {
            url
        }
    }

    /**
     * With a selected sport its own seasons are read; otherwise the seasons of every sport in
     * [sports].
     */
    override suspend fun fetchSeasons(
        sports: Set<String>,
        selectedSport: Sport?,
    ): RepositoryResult<List<SportSeason>> =
        if (selectedSport != null) {
            // Only this branch passes the selected sport's short name, name and id to mapSeasons.
            // The sports set is not used here.
            mapper.mapApiResult(apiClient.getSeasonsForSport(selectedSport.id)).flatMap {
                mapper.mapSeasons(it, selectedSport.shortName, selectedSport.name, selectedSport.id)
            }
        } else {
            mapper.mapApiResult(apiClient.getSeasonsForSports(sports)).flatMap { mapper.mapSeasons(it) }
        }

    /**
     * The first opponent the service finds for the id; none is an error.
     */
    override suspend fun getScheduleOpponentByOpponentGlobalId(
        globalId: String,
    ): RepositoryResult<ScheduleOpponentsResponseApiModel> =
        mapper.mapApiResult(
            apiClient.getScheduleOpponentByOpponentGlobalId(globalId, TENANT_ID, API_KEY)
        ).flatMap { it.items.first() }

    /**
     * Both constants are sent with every opponent lookup, next to the global id.
     */
    private companion object {
        const val TENANT_ID = "sampleschool"
        const val API_KEY = "YOUR_API_KEY"
    }
}
