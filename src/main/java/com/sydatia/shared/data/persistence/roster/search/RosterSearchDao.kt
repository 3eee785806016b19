/*
 * Stores recent roster search queries and, as an AuthListener, can be told of login and logout.
 */
package com.sydatia.shared.data.persistence.roster.search

import com.sydatia.shared.data.persistence.auth.AuthListener

interface RosterSearchDao : AuthListener {

    suspend fun addRecentSearch(query: String)

    suspend fun getRecentSearches(): List<String>
}
