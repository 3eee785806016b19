/*
 * Keeps a capped list of recent roster search terms and deletes them all on logout. Each term is
 * stamped with the time it was added, in milliseconds since the Unix epoch. getRecentSearches
 * returns only the term strings, through the mapper.
 */
package com.sydatia.shared.data.persistence.roster.search

import com.sydatia.shared.di.DatabaseWrapper

import velravo.RecentRosterSearchQueries

import io.islandtime.Instant
import io.islandtime.clock.now

internal class RosterSearchDaoImpl(
    dbWrapper: DatabaseWrapper,
    val mapper: RosterSearchDbMapper
) : RosterSearchDao {
    private val rosterSearchQueries: RecentRosterSearchQueries = dbWrapper.instance.recentRosterSearchQueries

    companion object {
        private const val MAX_RECENT_SEARCHES = 15
    }

    override fun onLogin() {
        super.onLogin()
    }

    override fun onLogout() {
        rosterSearchQueries.deleteAll()
    }

    override suspend fun addRecentSearch(query: String) {
        // The count check, the trim and the insert run in one transaction. With 15 terms stored,
        // the oldest is removed and the new one is inserted, which leaves 15.
        rosterSearchQueries.transaction {
            if (rosterSearchQueries.getRecentSearchesCount().executeAsOne() ==
                MAX_RECENT_SEARCHES.toLong()
            ) {
                deleteOldestSearch()
            }
            rosterSearchQueries.addRecentSearch(query, Instant.now().millisecondOfUnixEpoch)
        }
    }

    override suspend fun getRecentSearches(): List<String> {
        return rosterSearchQueries.getRecentSearches(mapper::mapRecentSearchQuery).executeAsList()
    }

    fun deleteOldestSearch() {
        rosterSearchQueries.deleteOldestSearch()
    }
}
