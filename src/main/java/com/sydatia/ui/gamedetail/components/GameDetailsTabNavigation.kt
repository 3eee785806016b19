/*
 * Wraps the shared TabNavigation in the game-detail surface colour, primary and muted text colours
 * and H3 heading style, so callers supply only the tabs and a selection callback; the preview
 * renders it with four sample game-detail routes.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.ui.components.navigation.TabNavigation
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.components.navigation.model.TabRoute
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.gamedetail.navigation.GameDetailTabRoute
import com.sydatia.ui.theme.ThemeColor

@Composable
fun GameDetailTabNavigation(
    tabs: List<TabItem<GameDetailTabRoute>>,
    onTabSelected: (TabRoute) -> Unit
) {
    // The callback is typed on the general TabRoute, not GameDetailTabRoute, so a caller that
    // needs a game-detail route has to narrow it.
    TabNavigation(
        tabs = tabs,
        onTabSelected = onTabSelected,
        backgroundColor = ThemeColor.surface,
        textColor = ThemeColor.primaryOnShade,
        inactiveTextColor = ThemeColor.muted,
        textStyle = SydatiaText.HeadingH3
    )
}

@Preview
@Composable
fun GameDetailsTabNavigation_Preview() {
    val previewTabs = listOf(
        TabItem("1", "GAME INFO", GameDetailTabRoute.GAME_INFO),
        TabItem("2", "RELATED", GameDetailTabRoute.GAME_RELATED),
        TabItem("3", "SERIES HISTORY", GameDetailTabRoute.SERIES_HISTORY),
        TabItem("4", "STATS", GameDetailTabRoute.STATS)
    )

    GameDetailTabNavigation(
        tabs = previewTabs,
        onTabSelected = {}
    )
}
