/*
 * Renders the personnel detail tab bar. It hands the caller's tabs, modifier and selection
 * callback to the shared TabNavigation, which is given fixed surface and text colors, muted
 * inactive labels, a visible indicator and HeadingH3 text. A preview supplies three tabs routed to
 * BIO, NEWS and STATS, with a callback that does nothing.
 */
package com.sydatia.ui.roster.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.ui.components.navigation.TabNavigation
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.components.navigation.model.TabRoute
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.roster.detail.PersonnelDetailTabRoute
import com.sydatia.ui.theme.ThemeColor

/**
 * The tabs are typed to PersonnelDetailTabRoute, but onTabSelected is typed to the broader
 * TabRoute, so a caller that needs the specific route has to narrow it.
 */
@Composable
fun PersonnelDetailTabNavigation(
    modifier: Modifier = Modifier,
    tabs: List<TabItem<PersonnelDetailTabRoute>>,
    onTabSelected: (TabRoute) -> Unit,
) {
    TabNavigation(
        modifier = modifier,
        tabs = tabs,
        onTabSelected = onTabSelected,
        backgroundColor = ThemeColor.surface,
        textColor = ThemeColor.primaryOnShade,
        inactiveTextColor = ThemeColor.muted,
        showIndicator = true,
        textStyle = SydatiaText.HeadingH3
    )
}

@Composable
@Preview
fun PersonnelDetailTabNavigation_Preview() {
    // The preview leaves out the modifier, so the default Modifier is used.
    PersonnelDetailTabNavigation(
        tabs = listOf(
            TabItem(
                id = "1",
                text = "Player Bio",
                route = PersonnelDetailTabRoute.BIO,
            ),
            TabItem(
                id = "2",
                text = "Related News",
                route = PersonnelDetailTabRoute.NEWS,
            ),
            TabItem(
                id = "3",
                text = "Stats",
                route = PersonnelDetailTabRoute.STATS,
            )
        ),
        onTabSelected = {},
    )
}
