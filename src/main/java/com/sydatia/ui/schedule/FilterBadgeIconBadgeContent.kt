package com.sydatia.ui.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

/**
 * Draws the badge label inside the row the caller supplies; the RowScope receiver itself is
 * unused.
 */
private class FilterBadgeIconBadgeContent(
    private val badgeText: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        SydatiaText.ButtonB3(
            text = badgeText,
            color = ThemeColor.onSecondaryAlt,
        )
    }
}
