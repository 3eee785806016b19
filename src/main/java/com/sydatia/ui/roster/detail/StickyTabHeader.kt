/*
 * Draws the sticky header of the detail list. A spacer as tall as the status bar and toolbar
 * together comes first, then the tab bar. The route that a tapped tab reports back is turned into
 * that tab's index in uiTabs before onTabSelected gets it.
 */
package com.sydatia.ui.roster.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.roster.detail.components.PersonnelDetailTabNavigation
import com.sydatia.ui.theme.ThemeColor

class StickyTabHeader(
    private val statusBarHeight: Float,
    private val toolbarHeight: Float,
    private val uiTabs: List<TabItem<PersonnelDetailTabRoute>>,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        with(stickyHeader) {
            // Both heights are raw floats summed and wrapped as Dp, e.g. 24 + 56 gives an 80 dp
            // gap, so the tabs start below that combined height.
            Spacer(modifier = Modifier.height(Dp(statusBarHeight + toolbarHeight)))
            // indexOfFirst returns -1 when no tab has the reported route, and that -1 goes to
            // onTabSelected as it is; with duplicate routes, the first match wins.
            PersonnelDetailTabNavigation(
                modifier = Modifier.background(ThemeColor.background),
                tabs = uiTabs,
                onTabSelected = { route ->
                    val index = uiTabs.indexOfFirst { it.route == route }
                    onTabSelected(index)
                },
            )
        }
    }
}
