/*
 * Collects Int values and, for any value above zero, jumps the pager without animation to the
 * fixed initial page index.
 */
package com.sydatia.ui.schedule

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class ScrollToInitialPageCollector(
    private val pagerState: PagerState,
    private val initialPageIndex: Int
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            pagerState.scrollToPage(initialPageIndex)
        }
    }
}
