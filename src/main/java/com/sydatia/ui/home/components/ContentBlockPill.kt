/*
 * Draws a pill-shaped label that shows a small icon followed by an uppercased caption, both tinted
 * with the onLight theme color, inside a TabPill; a preview composable renders one sample.
 */
package com.sydatia.ui.home.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

@Composable
fun ContentBlockPill(
    @DrawableRes
    iconRes: Int,
    text: String,
) {
    // Top spacing comes from a dimension resource, so changing the gap above the pill is a
    // resource edit.
    TabPill(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.content_item_pill_top_padding)),
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding on an empty Spacer sets its size to twice the value on each axis, so a
            // space_small of 4dp gives an 8dp leading gap.
            Spacer(modifier = Modifier.padding(all = dimensionResource(id = R.dimen.space_small)))
            SydatiaIcon(
                size = dimensionResource(id = R.dimen.content_stream_icon_size),
                drawableRes = iconRes,
                contentDescription = null,
                tint = ThemeColor.onLight
            )
            Spacer(modifier = Modifier.padding(all = dimensionResource(id = R.dimen.space_small)))
            SydatiaText.CaptionC1(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.space_large)),
                text = text.uppercase(),
                color = ThemeColor.onLight
            )
        }
    }
}

@Composable
@Preview
fun ContentBlockPill_Preview() {
    // The preview renders the gallery icon with its caption shown in uppercase.
    ContentBlockPill(
        iconRes = R.drawable.ic_gallery,
        text = " Gallery"
    )
}
