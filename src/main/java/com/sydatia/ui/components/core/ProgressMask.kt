package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sydatia.ui.theme.ThemeColor

/**
 * This is the progress component that can indicate to the user that something is either happening or loading.
 * The component will be put inside a [Box] with a full size modifier and a translucent backdrop,
 * with a circular progress indicator centered over whatever component it masks.
 */
@Composable
fun ProgressMask(modifier: Modifier = Modifier, color: Color = ThemeColor.primary) {
    // The caller's modifier comes first, then the mask fills all available space with a backdrop
    // only 10% opaque, so masked content stays visible.
    val progressModifier = modifier
        .fillMaxSize()
        .background(ThemeColor.background.copy(alpha = 0.1f))
    Box(modifier = progressModifier, contentAlignment = Alignment.TopStart) {
        // Modifier.align overrides the Box's TopStart alignment for this child, keeping the
        // spinner centered.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = color
        )
    }
}

/**
 * This is a progress component that can indicate to the user that something is either happening or loading.
 * It is a linear progress bar that fills the available width.
 */
@Composable
fun LinearProgressMask(modifier: Modifier = Modifier, color: Color = ThemeColor.primary) {
    // No progress value is passed, so the bar is indeterminate.
    LinearProgressIndicator(
        modifier = modifier.fillMaxWidth(),
        color = color
    )
}
