/*
 * Declares roster data access: seasons, rosters, single players and staff, player news and recent
 * searches. Most suspend calls return RepositoryResult; getRecentSearches returns a plain list,
 * and queryPersonnelList and saveSearch return nothing.
 */
package com.sydatia.shared.domain.roster

import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.PlayerStory
import com.sydatia.shared.domain.roster.model.Roster
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.schedule.model.SportSeason
import com.sydatia.shared.presentation.roster.list.model.RosterOptions
import kotlinx.coroutines.flow.Flow

/**
 * Mixes suspend calls, plain calls and Flows.
 */
interface RosterRepository {
    fun cacheRoster(roster: Roster)

    suspend fun fetchSeasons(sportId: String, sportShortName: String, sportName: String): RepositoryResult<SportSeason>

    suspend fun getPlayer(playerId: String, rosterCode: String): RepositoryResult<Personnel.Player>

    suspend fun getPlayerNews(playerTag: String): RepositoryResult<List<PlayerStory>>

    suspend fun getRecentSearches(): List<String>

    suspend fun getRoster(playSeason: Season, sport: Sport, rosterFilter: RosterFilter, rosterSortOptions: RosterSortOption): RepositoryResult<Roster>

    /**
     * The result type is nullable, so callers must handle a sport with no options.
     */
    fun getRosterOptions(sport: Sport): RosterOptions?

    suspend fun getStaff(staffId: String): RepositoryResult<Personnel.Staff>

    suspend fun queryPersonnelList(query: String, filter: RosterFilter)

    suspend fun saveSearch(playerName: String)

    /**
     * Not suspend, yet wraps its id in a RepositoryResult, so even this synchronous read can
     * report failure.
     */
    fun getCachedRosterId(): RepositoryResult<String>

    val cachedPlayer: Flow<Personnel.Player?>

    val searchedPlayers: Flow<List<Personnel>>

    /**
     * Takes all four option parts at once, while getRosterOptions takes only the Sport.
     */
    fun setRosterOptions(sport: Sport, season: Season, rosterFilter: RosterFilter, rosterSortOption: RosterSortOption)
}
