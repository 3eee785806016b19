/*
 * Holds one selectable filter option that pairs a display title with a GameLocation; a selection
 * change yields a new copy instead of mutating this one.
 */
package com.sydatia.shared.presentation.schedule.filter.model

import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.base.SelectableItem

data class ScheduleFilterUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val title: String,
    val location: GameLocation
): SelectableItem {
    /**
     * Only isSelected differs in the returned copy; id, title and location carry over unchanged.
     */
    override fun updateSelected(isSelected: Boolean): SelectableItem {
        return copy(isSelected = isSelected)
    }
}
