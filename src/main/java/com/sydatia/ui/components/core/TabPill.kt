/*
 * Draws a pill-shaped Box with a fixed height from dimension resources, sizes its width through
 * wrapOrWidth from the width and wrapContent arguments, and fills it with backgroundColor behind
 * the caller's content; the preview shows an empty pill with all defaults.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.sydatia.R
import com.sydatia.ui.extensions.wrapOrWidth
import com.sydatia.ui.theme.ThemeColor

@Composable
fun TabPill(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeColor.white,
    width: Dp = dimensionResource(id = R.dimen.tab_pill_width),
    wrapContent: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    val height = dimensionResource(R.dimen.media_block_type_height)
    // The corner radius is half the height, e.g. a 24dp height gives 12dp, so the end side forms a
    // full semicircle.
    val rounded = height / 2

    Box(
        modifier = modifier
            .height(height = height)
            .wrapOrWidth(width, wrapContent)
            .clip(RoundedCornerShape(
                topEnd = rounded,
                bottomEnd = rounded)
            )
            .background(color = backgroundColor)
    ) { content() }
}

@Composable
@Preview
fun TabPill_Preview() {
    TabPill { }
}
