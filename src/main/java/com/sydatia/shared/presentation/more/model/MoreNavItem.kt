/*
 * Models the rows of a navigation list as one sealed hierarchy that the list code can handle
 * through SelectableItem: headers, items that carry a content link and nested sub-items, and
 * sub-items. Selection changes go through updateSelected, and of the three row types shown, only
 * Item reflects the requested state.
 */
package com.sydatia.shared.presentation.more.model

import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.presentation.base.SelectableItem

sealed class MoreNavItem(
    override val id: String,
    override val isSelected: Boolean,
    open val title: String
) : SelectableItem {
    data class Header(
        override val id: String,
        override val title: String
    ) : MoreNavItem(id = id, isSelected = false, title = title) {
        /**
         * A header always stays unselected, so any selection request returns the same instance.
         */
        override fun updateSelected(isSelected: Boolean) = this
    }

    data class Item(
        override val id: String,
        override val title: String,
        override val isSelected: Boolean,
        val contentUrl: String,
        val subItems: List<SubItem>,
        val showDivider: Boolean,
        val iconUrl: String? = null,
        val appIcon: AppIcon? = null
    ) : MoreNavItem(id = id, isSelected = isSelected, title = title) {
        /**
         * Returns a new copy with the flag changed and leaves the original unchanged, so callers
         * must keep the returned value.
         */
        override fun updateSelected(isSelected: Boolean) = copy(isSelected = isSelected)
    }

    data class SubItem(
        override val id: String,
        override val title: String,
        val contentUrl: String,
        val showDivider: Boolean,
        val sportIcon: SportIcon? = null,
        val iconUrl: String? = null
    ) : MoreNavItem(id = id, isSelected = false, title = title) {
        /**
         * Sub-items are fixed to unselected like headers, so selection only marks the parent Item.
         */
        override fun updateSelected(isSelected: Boolean) = this
    }
}
