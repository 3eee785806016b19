/*
 * Collects a Boolean flow and animates the lazy list back to its first item.
 */
package com.sydatia.ui.components.content

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class ContentStreamScreenScrollCollector(
    private val listState: LazyListState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values do nothing, and the animated scroll suspends collection until it finishes.
        if (value) {
            listState.animateScrollToItem(index = 0)
        }
    }
}
