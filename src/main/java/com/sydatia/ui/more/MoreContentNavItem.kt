/*
 * Renders a lazy-list navigation row by passing its item and the action dispatcher to
 * NavItemContent.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.shared.presentation.more.model.MoreNavItem

class MoreContentNavItem(
    private val content: MoreNavItem,
    private val dispatch: (MoreContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The content must be a MoreNavItem.Item, or the cast throws ClassCastException.
        NavItemContent(content as MoreNavItem.Item, dispatch)
    }
}
