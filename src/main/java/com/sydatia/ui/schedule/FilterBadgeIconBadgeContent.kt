/*
 * Returns row content that draws the given badge text in the ButtonB3 style with the
 * onSecondaryAlt theme color.
 */
package com.sydatia.ui.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

internal fun filterBadgeIconBadgeContent(
    badgeText: String,
): @Composable RowScope.() -> Unit = {
    SydatiaText.ButtonB3(
        text = badgeText,
        color = ThemeColor.onSecondaryAlt,
    )
}
