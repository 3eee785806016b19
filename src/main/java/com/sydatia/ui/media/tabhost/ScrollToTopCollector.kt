/*
 * Collects a Boolean flow and animates the list to its first item on each true value. False values
 * do nothing.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

private class ScrollToTopCollector(
    private val listState: LazyListState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) listState.animateScrollToItem(0)
    }
}
