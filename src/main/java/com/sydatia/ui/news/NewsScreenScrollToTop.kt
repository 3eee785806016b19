/*
 * Suspend callback that jumps the list to its first item without animation.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.lazy.LazyListState

internal fun NewsScreenScrollToTop(listState: LazyListState): suspend () -> Unit =
    { listState.scrollToItem(0, 0) }
