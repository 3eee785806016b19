/*
 * Returns a copy of an Item with isSelected flipped; other MoreNavItem kinds throw on the cast.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.presentation.more.model.MoreNavItem

internal object ToggleNavItemSelection : (MoreNavItem) -> MoreNavItem {
    override fun invoke(item: MoreNavItem): MoreNavItem = (item as MoreNavItem.Item).copy(
        isSelected = !item.isSelected,
    )
}
