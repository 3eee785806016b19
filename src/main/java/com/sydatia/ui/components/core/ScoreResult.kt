/*
 * Renders a short text string centred in a box of fixed height, filled with a background colour
 * that defaults to the theme's primary colour. The caller's modifier is applied first, then the
 * box styling. The preview shows the component with a sample score and the default colours.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun ScoreResult(
    modifier: Modifier = Modifier,
    text: String,
    background: Color = ThemeColor.primary,
    foreground: Color = ThemeColor.onPrimary
) {
    // Background is chained before height and padding, so the colour fills the whole fixed-height
    // box, padding included, and the padding only insets the caption.
    val boxModifier = modifier
        .background(background)
        .height(dimensionResource(R.dimen.schedule_live_block_height))
        .padding(all = R.dimen.space)
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        SydatiaText.CaptionC1(text = text, color = foreground)
    }
}

@Composable
@Preview
fun ScoreResult_Preview() {
    // Only the text is given, so the preview uses the default theme colours.
    ScoreResult(
        text = "W 85 - 73"
    )
}
