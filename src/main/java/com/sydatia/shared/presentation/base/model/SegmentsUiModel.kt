/*
 * Holds one named selectable segment. updateSelected returns a copy with the new flag for
 * selection handlers to use.
 */
package com.sydatia.shared.presentation.base.model

import com.sydatia.shared.presentation.base.SelectableItem

data class SegmentsUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val name: String
) : SelectableItem {
    override fun updateSelected(selected: Boolean): SelectableItem {
        return copy(isSelected = selected)
    }

}
