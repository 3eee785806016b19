package com.sydatia.ui.components.loading

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.sydatia.ui.UiConstants
import com.sydatia.ui.theme.ThemeColor

/**
 * Modifier Composable function that convert any given UI Composable to Shimmer UI.
 * This function displays the content in loading state.
 * @param [colors] : List of colors to give for the shimmer effect
 * @return [Modifier] object as shimmer or gradient kind of effect.
 */
@Stable
fun Modifier.shimmer(
    colors: List<Color> = listOf(),
): Modifier = composed {
    // An empty list falls back to muted colors fading 0.9, 0.3, 0.9 alpha, so both ends of the
    // gradient match.
    val cols = if (colors.isEmpty()) {
        listOf(
            ThemeColor.muted.copy(alpha = 0.9f),
            ThemeColor.muted.copy(alpha = 0.3f),
            ThemeColor.muted.copy(alpha = 0.9f),
        )
    } else {
        colors
    }
    val transition = rememberInfiniteTransition()
    // Progress climbs from 0 to 1000 over 1000 ms, then jumps back to 0 because of Restart.
    val progress by transition.animateFloat(
        initialValue = 0F,
        targetValue = 1000F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = UiConstants.SHIMMER_DURATION,
                easing = FastOutSlowInEasing,
                delayMillis = 0
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    // The gradient runs from the origin to (progress, progress), so it stretches diagonally as
    // progress grows. At 500 it spans (0,0) to (500,500).
    background(
        brush = Brush.linearGradient(
            colors = cols,
            start = Offset.Zero,
            end = Offset(x = progress, y = progress)
        )
    )
}
