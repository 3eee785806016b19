package com.sydatia.shared.presentation.onboarding.notifications.model

import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.presentation.base.SelectableItem

/** UI model for a sport row on the notifications onboarding screen. */
data class NotificationUiModel(
    override val id: String,
    override val isSelected: Boolean,
    val sportName: String,
    val icon: SportIcon
) : SelectableItem {
    /**
     * Returns a new copy with only the selection changed. The receiver keeps its old value.
     */
    override fun updateSelected(selected: Boolean): SelectableItem = copy(isSelected = selected)
}
