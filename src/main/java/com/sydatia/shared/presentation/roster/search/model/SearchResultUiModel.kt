/*
 * Represents a roster search outcome: nothing to show, an empty-result message, matching staff, or
 * a list of recent search strings.
 */
package com.sydatia.shared.presentation.roster.search.model

import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel

sealed class SearchResultUiModel {
    object None: SearchResultUiModel()
    data class Empty(val message: String): SearchResultUiModel()
    data class Result(val personnel: List<RosterStaffUiModel>): SearchResultUiModel()
    data class RecentSearches(val searches: List<String>): SearchResultUiModel()
}
