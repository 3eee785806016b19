/*
 * Holds one selectable notification entry with its title and tag. Changing the selection returns a
 * copy and leaves the original instance unchanged.
 */
package com.sydatia.shared.presentation.accountsettings.notifications.model

import com.sydatia.shared.domain.base.model.NotificationTag
import com.sydatia.shared.presentation.base.SelectableItem

data class SportNotificationUiModel(
    override val id: String,
    val title: String,
    override val isSelected: Boolean,
    val notificationTag: NotificationTag
) : SelectableItem {

    override fun updateSelected(selected: Boolean): SelectableItem {
        return copy(isSelected = selected)
    }
}
