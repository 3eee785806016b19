/*
 * Draws a full-width clickable bar with a fixed resource height, a translucent white background
 * and a centred white caption, and calls the caller's callback on tap.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

@Composable
fun HeroSecondaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then width, height, background and click handler are
    // chained onto it, so the tap area matches the tinted bar.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.game_hero_secondary_button_height))
            .background(color = ThemeColor.white.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
    ) {
        SydatiaText.CaptionC1(
            text = text,
            color = ThemeColor.white
        )
    }
}
