/*
 * Reads the pager's page count from its PagerState on every call.
 */
package com.sydatia.ui.schedule

import com.google.accompanist.pager.PagerState

private class WeeklyCalendarPageCount(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pagerState.pageCount
}
