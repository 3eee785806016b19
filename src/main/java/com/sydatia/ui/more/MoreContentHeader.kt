/*
 * Renders a MoreNavItem as header content when invoked with a lazy item scope.
 */
package com.sydatia.ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.more.model.MoreNavItem

internal class MoreContentHeader(private val content: MoreNavItem) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The cast throws unless content is a MoreNavItem.Header.
        HeaderContent(header = content as MoreNavItem.Header)
    }

}
