/*
 * Draws a round play button filled with the theme's primary color, with the play icon tinted for
 * contrast, and passes each tap to the caller's onClick.
 */
package com.sydatia.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

@Composable
fun PlayMediaIcon(onClick: () -> Unit) {
    // The corner radius is half the size, so the square becomes a circle (a 48dp size gives a 24dp
    // radius); clip runs before background and clickable so the fill and ripple stay inside the
    // circle.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.media_player_play_icon_size))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.media_player_play_icon_size) / 2))
            .background(ThemeColor.primary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, the icon gives accessibility services no label of its
        // own.
        Icon(
            painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            tint = ThemeColor.onPrimary
        )
    }
}
