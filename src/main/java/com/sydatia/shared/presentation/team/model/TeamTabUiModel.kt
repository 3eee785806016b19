/*
 * Team tab entry whose selection is changed by copying it with a new isSelected value.
 */
package com.sydatia.shared.presentation.team.model

import com.sydatia.shared.presentation.base.SelectableItem

data class TeamTabUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val title: String,
    val type: TeamTabType,
) : SelectableItem {
    override fun updateSelected(selected: Boolean): SelectableItem = copy(isSelected = selected)
}
