/*
 * Bundles the roster filter, sort option and season chosen for listing a roster into one value.
 */
package com.sydatia.shared.presentation.roster.list.model

import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.schedule.model.Season

data class RosterOptions(
    val filter: RosterFilter,
    val sort: RosterSortOption,
    val season: Season,
)
