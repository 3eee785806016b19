/*
 * Wraps the pager state as a function returning its current page on each call.
 */
package com.sydatia.ui.schedule

import com.google.accompanist.pager.PagerState

class CurrentPageGetter(
    private val pagerState: PagerState
) : () -> @JvmSuppressWildcards Int {
    override operator fun invoke() = pagerState.currentPage
}
