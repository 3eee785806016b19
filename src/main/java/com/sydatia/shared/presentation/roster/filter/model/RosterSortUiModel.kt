/*
 * Pairs a roster sort option with its display title and a flag saying whether it is currently
 * selected.
 */
package com.sydatia.shared.presentation.roster.filter.model

import com.sydatia.shared.domain.roster.model.RosterSortOption

data class RosterSortUiModel(
    val sortOption: RosterSortOption,
    val title: String,
    val isSelected: Boolean = false
)
