/*
 * Pairs a roster filter with its display title and a flag saying whether it is currently selected.
 */
package com.sydatia.shared.presentation.roster.filter.model

import com.sydatia.shared.domain.roster.model.RosterFilter

data class RosterFilterUiModel(
    val filter: RosterFilter,
    val title: String,
    val isSelected: Boolean = false
)
