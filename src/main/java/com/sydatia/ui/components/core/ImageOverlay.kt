/*
 * Tints the whole available area with ThemeColor.safe, using opacity as the colour's alpha, and
 * draws the overlay content inside that same filled Box.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.sydatia.ui.theme.ThemeColor

@Composable
fun ImageOverlay(
    overlay: @Composable BoxScope.() -> Unit,
    opacity: Float
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeColor.safe.copy(alpha = opacity))
    ) {
        overlay()
    }
}
