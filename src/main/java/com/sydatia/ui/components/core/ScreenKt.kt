/*
 * Provides a full-screen container that fills all available space, paints the theme surface color
 * behind it, then applies any caller modifier and lays out content in a Box scope.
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
fun Screen(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The caller modifier comes after fillMaxSize and background, so the surface color spans the
    // full area even when the caller adds padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColor.surface)
            .then(modifier),
        content = content
    )
}
