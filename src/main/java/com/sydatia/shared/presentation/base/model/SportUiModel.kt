/*
 * Holds one selectable sport with its name and icon. updateSelected returns a modified copy, so
 * selection handlers never mutate existing items.
 */
package com.sydatia.shared.presentation.base.model

import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.presentation.base.SelectableItem

data class SportUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val name: String,
    val icon: SportIcon
) : SelectableItem {
    override fun updateSelected(selected: Boolean): SelectableItem {
        return copy(isSelected = selected)
    }
}
