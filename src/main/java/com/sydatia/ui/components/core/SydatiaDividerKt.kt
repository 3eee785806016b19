/*
 * Draws a thin line whose thickness comes from the divider_min dimension and which stretches along
 * the axis chosen by orientation. The when expression picks the sizing modifier, then the caller
 * modifier and the background color follow.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SydatiaDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
    color: Color = ThemeColor.border
) {
    // The thickness goes on the cross axis and fill on the main axis, so a vertical divider fills
    // height and is divider_min wide.
    val sizeModifier = when (orientation) {
        DividerOrientation.VERTICAL -> Modifier.fillMaxHeight().width(dimensionResource(R.dimen.divider_min))
        DividerOrientation.HORIZONTAL -> Modifier.fillMaxWidth().height(dimensionResource(R.dimen.divider_min))
    }
    // Background is applied after the caller modifier, so caller padding shrinks the painted line
    // and leaves the padded area uncolored.
    Box(
        modifier = sizeModifier
            .then(modifier)
            .background(color)
    )
}

/**
 * Shows the default horizontal divider in the primary color instead of the default border color.
 */
@Preview
@Composable
fun SydatiaDivider_Preview() {
    SydatiaDivider(color = ThemeColor.primary)
}
