/*
 * Turns a search query, the active roster filter, matched personnel and recent searches into one
 * SearchResultUiModel state for roster search. Rows come from RosterUiMapper and localized text
 * from StringResolver.
 */
package com.sydatia.shared.presentation.roster.search

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.presentation.roster.RosterUiMapper
import com.sydatia.shared.presentation.roster.search.model.SearchResultUiModel

class RosterSearchUiMapper(
    private val stringResolver: StringResolver,
    private val rosterUiMapper: RosterUiMapper,
) {

    fun mapSearchResult(
        query: String = "",
        filter: RosterFilter,
        personnel: List<Personnel> = emptyList(),
        recentSearches: List<String> = emptyList(),
        rosterId: String,
    ): SearchResultUiModel {
        // Branches are checked in order. A query of at least three characters that is not blank
        // gives results or an empty message. A shorter or blank query falls back to recent
        // searches, and otherwise to None.
        return when {
            query.isNotBlank() && query.length >= 3 && personnel.isNotEmpty() -> {

                val staffRosterUiModelList = when (filter) {
                    // The unchecked casts expect personnel to match the filter: Staff items for
                    // the staff and coaches filters, and Player items for any other filter.
                    RosterFilter.STAFF, RosterFilter.COACHES -> rosterUiMapper.mapPersonnel(personnel as List<Personnel.Staff>)
                    else -> rosterUiMapper.mapPlayers(personnel as List<Personnel.Player>, rosterId)
                }
                SearchResultUiModel.Result(personnel = staffRosterUiModelList)
            }

            query.isNotBlank() && query.length >= 3 && personnel.isEmpty() -> {
                // For the query "ann" with no matches, the no-result text is formatted with the
                // query and shown in upper case.
                SearchResultUiModel.Empty(
                    message = stringResolver.resolve(StringResource("roster_search_no_result", arrayOf(query))).uppercase()
                )
            }

            (query.isBlank() || query.length < 3) && recentSearches.isNotEmpty() -> {
               SearchResultUiModel.RecentSearches(
                    searches = recentSearches
                )
            }

            else -> {
                // Reached when the query is short or blank and there are no recent searches, which
                // includes calls that keep every default.
                SearchResultUiModel.None
            }

        }
    }

}
