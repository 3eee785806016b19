/*
 * Carries one season picker row: its roster id, title and selection flag.
 */
package com.sydatia.shared.presentation.roster.seasonpicker.model

import com.sydatia.shared.presentation.base.SelectableItem

data class SeasonUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val title: String,
) : SelectableItem {
    /**
     * Returns a copy rather than changing this row.
     */
    override fun updateSelected(isSelected: Boolean): SelectableItem {
        return copy(isSelected = isSelected)
    }
}
