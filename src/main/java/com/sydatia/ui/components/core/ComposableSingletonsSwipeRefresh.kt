/*
 * Holds one reusable indicator composable that passes the swipe-refresh state and trigger size
 * straight to SydatiaSwipeRefreshIndicator.
 */
package com.sydatia.ui.components.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object ComposableSingletonsSwipeRefresh {
  val lambda1: @Composable (SwipeRefreshState, Dp) -> Unit =
    @Composable { swipeRefreshState: SwipeRefreshState, triggerSizeDp: Dp ->
      SydatiaSwipeRefreshIndicator(swipeRefreshState, triggerSizeDp)
    }
}
