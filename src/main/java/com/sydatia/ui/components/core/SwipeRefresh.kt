/*
 * Wraps content in Accompanist's swipe-to-refresh container and draws the pull indicator through
 * SydatiaSwipeRefreshIndicator, which passes on the library's state and trigger distance and shows
 * a scaling spinner in the primary theme colours.
 */
package com.sydatia.ui.components.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SydatiaSwipeRefresh(inProgress: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    // The refreshing flag comes from inProgress on each recomposition, so the spinner hides only
    // once the caller passes false.
    val stateRefresh = rememberSwipeRefreshState(isRefreshing = inProgress)
    SwipeRefresh(
        state = stateRefresh,
        onRefresh = onRefresh,
        indicator = { state, trigger -> SydatiaSwipeRefreshIndicator(state, trigger) }
    ) {
        content()
    }
}

@Composable
internal fun SydatiaSwipeRefreshIndicator(state: SwipeRefreshState, trigger: Dp)
{
    SwipeRefreshIndicator(state= state, refreshTriggerDistance = trigger, scale = true,
        backgroundColor = ThemeColor.primary, contentColor = ThemeColor.onPrimary)
}
