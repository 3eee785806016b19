/*
 * Draws a remote image across the full width of a box and paints a gradient brush over it. A Coil
 * request sized to the screen width feeds AsyncImage, and a second Box filling the same area draws
 * the gradient on top.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.size.Dimension
import coil.size.Size
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getFallbackPainter
import com.sydatia.commons.extensions.getScreenWidth

@Composable
fun GradientImage(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    gradient: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f), Color.Black)),
) {
    val context = LocalContext.current
    // Image is requested at screen width with an unconstrained height.
    val request = context.buildImageRequest(
        imageUrl,
        Size(context.getScreenWidth(), Dimension.Undefined),
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The fallback painter serves as both placeholder and error image, so something still
        // shows beneath the gradient while loading or after a failed load.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            placeholder = getFallbackPainter(),
            error = getFallbackPainter(),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image, so it sits above it; fillMaxSize lets it cover the whole box,
        // even beyond the image's height.
        Box(modifier = Modifier.fillMaxSize().background(gradient))
    }
}
