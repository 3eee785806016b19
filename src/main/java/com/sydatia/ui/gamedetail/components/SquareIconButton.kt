/*
 * Draws a tappable square with rounded corners and one tinted icon centered inside it, calling the
 * given callback when tapped. Its size and corner radius come from dimension resources.
 */
package com.sydatia.ui.gamedetail.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaIcon

/**
 * A square button for a single icon and a click action.
 *
 * The given modifier is applied after the rounded clip and the fixed size.
 */
@Composable
fun SquareIconButton(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, iconTint: Color, onClick: () -> Unit) {
    // Clip comes first, so any caller background and the click ripple are both cut to the rounded
    // corners. A caller size modifier cannot override the earlier fixed size.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
            .size(dimensionResource(R.dimen.media_player_play_icon_size))
            .then(modifier)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon's size comes from its own dimension resource, separate from the box size.
        SydatiaIcon(
            drawableRes = iconRes,
            tint = iconTint,
            size = dimensionResource(R.dimen.square_icon_size),
        )
    }
}
