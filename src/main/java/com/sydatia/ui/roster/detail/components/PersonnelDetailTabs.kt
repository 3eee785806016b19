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
 * The callback receives the general TabRoute type, not PersonnelDetailTabRoute.
 */
@Composable
fun PersonnelDetailTabNavigation(
    modifier: Modifier = Modifier,
    tabs: List<TabItem<PersonnelDetailTabRoute>>,
    onTabSelected: (TabRoute) -> Unit,
) {
    // The unnamed true is matched by position, so it must stay the seventh argument; moving it or
    // reordering the named arguments before it binds it to a different parameter or stops
    // compiling.
    TabNavigation(
        modifier = modifier,
        tabs = tabs,
        onTabSelected = onTabSelected,
        selectedTabBackGroundColor = ThemeColor.surface,
        selectedLabelColor = ThemeColor.primaryOnShade,
        labelColor = ThemeColor.muted,
        true,
        labelFontTextStyle = SydatiaText.HeadingH3
    )
}

@Composable
@Preview
fun PersonnelDetailTabNavigation_Preview() {
    // One sample tab for each of BIO, NEWS and STATS.
    PersonnelDetailTabNavigation(
        tabs = listOf(
            TabItem(
                id = "1",
                title = "Player Bio",
                tabRoute = PersonnelDetailTabRoute.BIO,
            ),
            TabItem(
                id = "2",
                title = "Related News",
                tabRoute = PersonnelDetailTabRoute.NEWS,
            ),
            TabItem(
                id = "3",
                title = "Stats",
                tabRoute = PersonnelDetailTabRoute.STATS,
            )
        ),
        onTabSelected = {},
    )
}
