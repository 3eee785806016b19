/*
 * Shows a full-width news header image loaded with Coil. The image is requested at the screen's
 * width with an unconstrained height and drawn with ContentScale.Fit. A fallback painter stands in
 * while the image loads and when loading fails.
 */
package com.sydatia.ui.news.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.size.Dimension
import coil.size.Size
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getFallbackPainter
import com.sydatia.commons.extensions.getScreenWidth

@Composable
fun NewsHero(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        val context = LocalContext.current
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth(),
            model = buildImageRequest(
                context = context,
                url = imageUrl,
                size = Size(
                    width = context.getScreenWidth(),
                    height = Dimension.Undefined,
                )
            ),
            contentDescription = null,
            placeholder = getFallbackPainter(),
            error = getFallbackPainter(),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
@Preview
fun NewsHero_Preview() {
    NewsHero(imageUrl = "")
}
