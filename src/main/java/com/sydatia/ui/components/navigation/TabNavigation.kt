/*
 * Draws a horizontally scrollable row of tabs from a list of TabItem and keeps the selected index
 * in saveable state, so the selection survives recreation. Clicking a tab updates that index, and
 * then the clicked tab's route is passed to the caller. An underline indicator appears under the
 * selected tab only when showIndicator is true, and the row's divider is turned off.
 */
package com.sydatia.ui.components.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.components.navigation.model.TabRoute
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.themed.TabNavigationText
import com.sydatia.ui.theme.ThemeColor

@Composable
fun <T : TabRoute> TabNavigation(
    modifier: Modifier = Modifier,
    tabs: List<TabItem<T>>,
    onTabSelected: (TabRoute) -> Unit,
    backgroundColor: Color = ThemeColor.primaryAlt,
    textColor: Color = ThemeColor.onPrimaryAlt,
    inactiveTextColor: Color = ThemeColor.onPrimaryAlt,
    showIndicator: Boolean = false,
    initialSelectedIndex: Int = 0,
    textStyle: SydatiaText = SydatiaText.HeadingH1,
    indicatorColor: Color = textColor
) {
    // rememberSaveable reads initialSelectedIndex only on first composition, so later changes to
    // that argument do not move the selection.
    var selectedIndex by rememberSaveable { mutableStateOf(initialSelectedIndex) }
    // The lambda reads selectedIndex, so the indicator follows every click; tabPositions has one
    // entry per tab, so selectedIndex must be below tabs.size while it is shown.
    val indicator: @Composable (List<TabPosition>) -> Unit = if (showIndicator) {
        { tabPositions -> TabIndicator(tabPositions[selectedIndex], indicatorColor) }
    } else {
        {}
    }
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = textColor,
        edgePadding = dimensionResource(id = R.dimen.space_large),
        indicator = indicator,
        divider = {}
    ) {
        tabs.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex
            // Setting the state before the callback means clicking the second tab stores 1 and
            // passes tabs[1].route.
            Tab(
                selected = isSelected,
                onClick = {
                    selectedIndex = index
                    onTabSelected(tabs[index].route)
                }
            ) {
                // Active and inactive colors are both passed, and isSelected decides between them;
                // with the defaults both are onPrimaryAlt, so they look alike.
                TabNavigationText(
                    modifier = Modifier.padding(
                        dimensionResource(id = R.dimen.space_large)
                    ),
                    text = item.text,
                    isSelected = isSelected,
                    color = textColor,
                    inactiveColor = inactiveTextColor,
                    textStyle = textStyle
                )
            }
        }
    }
}

@Composable
private fun TabIndicator(position: TabPosition, color: Color) {
    // The TabRowDefaults scope supplies tabIndicatorOffset, which moves and sizes the indicator to
    // the given tab's bounds.
    with(TabRowDefaults) {
        Indicator(
            Modifier.tabIndicatorOffset(position),
            color = color
        )
    }
}

@Composable
@Preview
fun TabNavigation_Preview() {
    // This uses the defaults, so no indicator is drawn and the first tab starts selected.
    TabNavigation(
        tabs = listOf(
            TabItem("1", "UPCOMING", object : TabRoute {}),
            TabItem("2", "RESULTS", object : TabRoute {}),
            TabItem("3", "STANDING", object : TabRoute {})
        ),
        onTabSelected = {}
    )
}
