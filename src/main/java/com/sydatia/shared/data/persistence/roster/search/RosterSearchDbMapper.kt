/*
 * Turns recent-search rows of id, term and timestamp into either a full RosterSearchDbModel or
 * just the term string.
 */
package com.sydatia.shared.data.persistence.roster.search

import com.sydatia.shared.data.persistence.roster.search.model.RosterSearchDbModel

internal class RosterSearchDbMapper {
    fun mapRecentSearch(id: Long, search: String, timestamp: Long): RosterSearchDbModel {
        return RosterSearchDbModel(id, search, timestamp)
    }

    fun mapRecentSearchQuery(id: Long, search: String, timestamp: Long): String {
        return search
    }
}
