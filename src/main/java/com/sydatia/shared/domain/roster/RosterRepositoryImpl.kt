/*
 * Serves roster data for a sport and season. It fetches players, coaches and staff through
 * RosterApiClient, converts each response with RosterRepositoryMapper, and then filters and sorts
 * it. Every network call goes through mapper.mapApiResult, and exceptions from mapping or sorting
 * become RepositoryResult errors instead of propagating. Local search and getCachedRosterId read
 * only the roster passed to cacheRoster, so that must be called first. Per-sport filter and sort
 * choices live in memory, the chosen season goes through ConfigRepository, and recent searches are
 * stored through RosterSearchDao.
 */
package com.sydatia.shared.domain.roster

import com.sydatia.shared.data.api.roster.RosterApiClient
import com.sydatia.shared.data.api.roster.model.CoachRosterApiModel
import com.sydatia.shared.data.api.roster.model.GenderApiModel
import com.sydatia.shared.data.api.roster.model.PlayerRosterApiModel
import com.sydatia.shared.data.api.roster.model.StaffApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.data.persistence.roster.search.RosterSearchDao
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.PlayerStory
import com.sydatia.shared.domain.roster.model.Roster
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.roster.model.matchesQuery
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.SportSeason
import com.sydatia.shared.presentation.roster.list.model.RosterOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class RosterRepositoryImpl(
    private val rosterApiClient: RosterApiClient,
    private val configRepository: ConfigRepository,
    private val mapper: RosterRepositoryMapper,
    private val rosterSearchDao: RosterSearchDao,
    private val stringResolver: StringResolver,
) : RosterRepository {

    /**
     * Set only by cacheRoster. getRoster does not fill it, so searches see only what a caller has
     * explicitly cached.
     */
    private var cachedRoster: Roster? = null

    /**
     * Keyed by sport and held only in memory, so stored filter and sort choices are lost when this
     * instance is discarded.
     */
    private var cachedRosterOptions = mutableMapOf<Sport, RosterOptions>()

    /**
     * Created with no replay or buffer, so an emit made while nothing collects is dropped, and a
     * new collector does not receive the last search.
     */
    private val _searchedPlayers = MutableSharedFlow<List<Personnel>>()
    override val searchedPlayers: Flow<List<Personnel>>
        get() = _searchedPlayers.asSharedFlow()
    /**
     * As a StateFlow it keeps only the latest player fetched by getPlayer, and collectors receive
     * that value as soon as they subscribe.
     */
    private val _cachedPlayer = MutableStateFlow<Personnel.Player?>(null)
    override val cachedPlayer: Flow<Personnel.Player?>
        get() = _cachedPlayer.asStateFlow()

    override suspend fun getRoster(
        season: Season,
        sport: Sport,
        filter: RosterFilter,
        option: RosterSortOption
    ): RepositoryResult<Roster> {
        val rosterId = season.rosterId
        // Each branch either maps the fetched API model or passes its error through, so the sort
        // step below receives a single success-or-error result.
        val mappedRoster: RepositoryResult<Roster> = when (filter) {
            // MENS and WOMENS request the whole player roster and drop the other gender locally in
            // fetchPlayerRosterFiltered.
            RosterFilter.MENS -> {
                val playerRoster = fetchPlayerRosterFiltered(rosterId, sport.id, GenderApiModel.MALE)
                // A null result is taken to mean an error is present; the !! depends on
                // RepositoryResult always carrying one of the two.
                playerRoster.result?.let {
                    try {
                        RepositoryResult.success(mapper.mapPlayerRoster(season, sport, it))
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(playerRoster.error!!)
            }

            RosterFilter.WOMENS -> {
                val playerRoster = fetchPlayerRosterFiltered(rosterId, sport.id, GenderApiModel.FEMALE)
                playerRoster.result?.let {
                    try {
                        RepositoryResult.success(mapper.mapPlayerRoster(season, sport, it))
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(playerRoster.error!!)
            }

            RosterFilter.PLAYERS -> {
                val playerRoster = fetchPlayerRoster(rosterId, sport.id)
                playerRoster.result?.let {
                    try {
                        RepositoryResult.success(mapper.mapPlayerRoster(season, sport, it))
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(playerRoster.error!!)
            }

            RosterFilter.COACHES -> {
                // Coach and staff requests identify the sport by shortName, while player requests
                // use sport.id.
                val coachRoster = fetchCoachRoster(rosterId, sport.shortName)
                coachRoster.result?.let {
                    try {
                        RepositoryResult.success(mapper.mapCoachRoster(season, sport, it))
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(coachRoster.error!!)
            }

            RosterFilter.STAFF -> {
                val staffRoster = fetchStaffRoster(rosterId, sport.shortName)
                staffRoster.result?.let {
                    try {
                        RepositoryResult.success(mapper.mapStaffRoster(season, sport, it))
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(staffRoster.error!!)
            }
        }
        // Sorting copies the roster and replaces only the lists that option names. For NUMBER the
        // first key puts empty numbers last and the second orders the rest as integers, so "12",
        // "3", "" becomes "3", "12", "". A non-empty value that is not an integer gets a null key
        // and sorts before the numbered players.
        return mappedRoster.result?.let { roster ->
            try {
                RepositoryResult.success(
                    when (option) {
                        RosterSortOption.NAME -> roster.copy(
                            players = roster.players.sortedBy { it.lastName },
                            coaches = roster.coaches.sortedBy { it.lastName },
                            staff = roster.staff.sortedBy { it.lastName },
                        )

                        // Only players have a position, so coaches and staff keep the order the
                        // mapper produced.
                        RosterSortOption.POSITION -> roster.copy(
                            players = roster.players.sortedBy { it.positionName })

                        // Players without a number are placed after numbered ones
                        RosterSortOption.NUMBER -> roster.copy(
                            players = roster.players.sortedWith(
                                compareBy(
                                    { it.positionNumber.isEmpty() },
                                    { it.positionNumber.toIntOrNull() })
                            ),
                        )

                        // Players keep the mapper's order here because only coaches and staff are
                        // sorted by role.
                        RosterSortOption.ROLE -> roster.copy(
                            coaches = roster.coaches.sortedBy { it.role },
                            staff = roster.staff.sortedBy { it.role },
                        )

                        // Copies with the same lists, so the roster keeps the mapper's order.
                        RosterSortOption.NONE -> roster.copy(
                            coaches = roster.coaches,
                            staff = roster.staff
                        )
                    }
                )
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(mappedRoster.error!!)
    }

    override suspend fun getPlayer(
        playerId: String,
        rosterId: String
    ): RepositoryResult<Personnel.Player> {
        // Only the player id narrows the request, and the sport id stays null. The response may
        // still hold several players, so the exact id is picked out below.
        val playerRoster = fetchPlayerRoster(rosterId, playerIds = listOf(playerId))
        return playerRoster.result?.let { roster ->
            try {
                // first throws NoSuchElementException when the id is absent, and the catch turns
                // that into an error result. A found player is also published to cachedPlayer.
                RepositoryResult.success(
                    roster.players
                        .first { it.id == playerId }
                        .let { mapper.mapPlayer(it) }.also { _cachedPlayer.emit(it) }
                )
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(playerRoster.error!!)
    }

    override suspend fun getStaff(staffId: String): RepositoryResult<Personnel.Staff> {
        val staff = fetchStaffById(staffId)
        return staff.result?.let {
            try {
                RepositoryResult.success(mapper.mapStaff(it))
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(staff.error!!)
    }

    override fun getCachedRosterId(): RepositoryResult<String> {
        // When nothing is cached, error() throws an IllegalStateException instead of returning an
        // error result.
        return cachedRoster?.let {
            RepositoryResult.success(
                it.id
            )
        } ?: error(IllegalStateException("No roster has been cached"))
    }

    /**
     * Results are emitted to searchedPlayers rather than returned. With no cached roster, every
     * filter emits an empty list.
     */
    override suspend fun queryPersonnelList(query: String, filter: RosterFilter) {
        _searchedPlayers.emit(
            when (filter) {
                RosterFilter.PLAYERS,
                RosterFilter.WOMENS,
                RosterFilter.MENS -> cachedRoster?.players?.filter {
                    // Each player is also matched against the resolved display title built from
                    // the number and full name, so a query can match that combined text.
                    val titlePlayer = stringResolver.resolve(
                        StringResource(
                            "player_title_with_number",
                            arrayOf(it.positionNumber, it.fullName)
                        )
                    )
                    it.matchesQuery(query, titlePlayer)
                }.orEmpty()

                // Coaches and staff match only through matchesQuery with no extra title text.
                RosterFilter.COACHES -> cachedRoster?.coaches?.filter {
                    it.matchesQuery(query)
                }.orEmpty()

                RosterFilter.STAFF -> cachedRoster?.staff?.filter {
                    it.matchesQuery(query)
                }.orEmpty()
            }
        )
    }

    override fun setRosterOptions(
        sport: Sport,
        season: Season,
        filter: RosterFilter,
        sort: RosterSortOption
    ) {
        // The season is persisted; filter and sort are kept in memory for this sport.
        configRepository.setSportSelectedSeason(sport, season)
        cachedRosterOptions[sport] = RosterOptions(filter, sort, season)
    }

    override fun getRosterOptions(sport: Sport): RosterOptions? {
        // Returns options only when both a persisted season and in-memory options exist. The
        // persisted season replaces the one stored in the options.
        val season = configRepository.getSportSelectedSeason(sport).result
        val options = cachedRosterOptions[sport]
        return if (season != null && options != null) options.copy(season = season) else null
    }

    private suspend fun fetchPlayerRoster(
        rosterId: String? = null,
        sportId: String? = null,
        playerIds: List<String> = emptyList()
    ): RepositoryResult<PlayerRosterApiModel> =
        mapper.mapApiResult(rosterApiClient.getPlayerRoster(rosterId, sportId, playerIds))

    /**
     * Gender is applied on the client. The request always asks for the full roster of rosterId and
     * sportId with no player ids.
     */
    private suspend fun fetchPlayerRosterFiltered(
        rosterId: String,
        sportId: String,
        filterGender: GenderApiModel
    ): RepositoryResult<PlayerRosterApiModel> {
        val playerRoster: RepositoryResult<PlayerRosterApiModel> =
            mapper.mapApiResult(rosterApiClient.getPlayerRoster(rosterId, sportId, emptyList()))
        return playerRoster.result?.let { playerApiModel ->
            try {
                RepositoryResult.success(
                    playerApiModel.copy(
                        players = playerApiModel.players.filter {
                            // Players whose gender differs from filterGender are removed, so
                            // players with a missing or other gender value are excluded under both
                            // MENS and WOMENS.
                            it.info.gender == filterGender
                        }
                    )
                )
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(playerRoster.error!!)
    }

    /**
     * Coaches and staff are requested by roster id and short sport code; each response passes
     * through mapApiResult like the player calls.
     */
    private suspend fun fetchCoachRoster(
        rosterId: String,
        rosterSportCodeShort: String
    ): RepositoryResult<CoachRosterApiModel> =
        mapper.mapApiResult(rosterApiClient.getCoachRoster(rosterId, rosterSportCodeShort))

    private suspend fun fetchStaffRoster(
        rosterId: String,
        rosterSportCodeShort: String
    ): RepositoryResult<List<StaffApiModel>> =
        mapper.mapApiResult(rosterApiClient.getStaffRoster(rosterId, rosterSportCodeShort))

    private suspend fun fetchStaffById(staffId: String): RepositoryResult<StaffApiModel> =
        mapper.mapApiResult(rosterApiClient.getStaffById(staffId))

    override suspend fun fetchSeasons(
        sportId: String,
        sportShortName: String,
        sportName: String
    ): RepositoryResult<SportSeason> {
        // The seasons request uses only sportId. sportShortName and sportName are passed to the
        // mapper.
        val seasons = mapper.mapApiResult(rosterApiClient.getRosterSeasons(sportId))
        // Exceptions from mapSeasons are caught and returned as error results, like the other
        // mapping steps.
        return seasons.result?.let {
            try {
                RepositoryResult.success(
                    mapper.mapSeasons(
                        it,
                        sportShortName,
                        sportName,
                        sportId
                    )
                )
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(seasons.error!!)
    }

    /**
     * Recent searches are delegated to the DAO with no extra filtering or limit.
     */
    override suspend fun getRecentSearches(): List<String> = rosterSearchDao.getRecentSearches()

    /**
     * Stores the query through the DAO; queryPersonnelList does not call this itself.
     */
    override suspend fun saveSearch(query: String) {
        rosterSearchDao.addRecentSearch(query)
    }

    override suspend fun getPlayerNews(playerId: String): RepositoryResult<List<PlayerStory>> {
        val stories = mapper.mapApiResult(rosterApiClient.getPlayerStories(playerId))
        // Only relatedStories from the response is mapped, and failures in mapping become error
        // results.
        return stories.result?.let {
            try {
                RepositoryResult.success(mapper.mapPlayerStories(it.relatedStories))
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(stories.error!!)
    }

    /**
     * Replaces any earlier roster. Later searches and getCachedRosterId use this value until it is
     * replaced again.
     */
    override fun cacheRoster(roster: Roster) {
        cachedRoster = roster
    }
}
