/*
 * Draws a full-width header bar filled with the given color, with an icon tinted white at the
 * start and the elapsed-time text in white at the end. The horizontal and vertical padding come
 * from dimension resources, and the bar's color defaults to the theme's primary color. The preview
 * feeds in a sample drawable, a sample time string and a color resource.
 */
package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SocialMediaHeader(
    @DrawableRes iconRes: Int,
    timeElapsed: String,
    color: Color = ThemeColor.primary
) {
    // The background is applied before the padding, so the color fills the padded area as well as
    // the content.
    Row(
        modifier = Modifier
            .background(color = color)
            .padding(
                horizontal = dimensionResource(id = R.dimen.space_large),
                vertical = dimensionResource(id = R.dimen.space_low)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon gets a fixed size from a dimension resource and a null content description,
        // whatever drawable is passed in.
        SydatiaIcon(
            drawableRes = iconRes,
            size = dimensionResource(id = R.dimen.social_media_icon_size),
            contentDescription = null,
            tint = ThemeColor.white,
        )

        // A spacer with weight 1 takes up all the width the icon and text leave free, which pushes
        // the time text to the trailing edge.
        Spacer(modifier = Modifier.weight(1F))

        SydatiaText.ParagraphP3Regular(text = timeElapsed, color = ThemeColor.white)
    }
}

@Composable
@Preview
fun SocialMediaHeader_Preview() {
    SocialMediaHeader(
        iconRes = R.drawable.ic_youtube_play,
        timeElapsed = "34 mins ago",
        color = colorResource(R.color.colorYoutube)
    )
}
