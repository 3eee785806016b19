/*
 * Shows a full-width bar with a sport label, the current filter value and a small caret in one
 * row. It keeps no state and handles no clicks, so the caller supplies the value and any tap
 * behaviour through modifier.
 */
package com.sydatia.ui.media.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * Renders the bar with the filter value "All", which appears as ALL.
 */
@Preview
@Composable
fun SportFilter_Preview() = SportFilter(
    currentFilter = "All"
)

@Composable
fun SportFilter(
    modifier: Modifier = Modifier,
    currentFilter: String
) {
    // The caller's modifier comes first, and padding is applied after background, so the surface
    // colour also fills the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ThemeColor.surface)
            .padding(R.dimen.space_large, R.dimen.space_medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // uppercase() takes no locale here, so the text converts the same way under every device
        // locale.
        SydatiaText.SubheadingSecondary(
            text = stringResource(R.string.media_feed_sport).uppercase(),
            modifier = Modifier.padding(end = R.dimen.space_low),
            color = ThemeColor.safe
        )
        // The wider end padding here separates the value from the caret, while the label uses the
        // smaller space_low gap.
        SydatiaText.SubheadingPrimary(
            text = currentFilter.uppercase(),
            modifier = Modifier.padding(end = R.dimen.space_medium),
            color = ThemeColor.safe
        )
        SydatiaIcon(
            drawableRes = R.drawable.ic_carret,
            size = dimensionResource(R.dimen.icon_xsmall)
        )
    }
}
