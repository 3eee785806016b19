/*
 * Draws a small filled dot for separating inline items, sized by a dimension resource unless
 * overridden, with optional padding on each axis.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sydatia.R

@Composable
fun SeparatorDot(
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    size: Dp = dimensionResource(id = R.dimen.two_dp),
    color: Color = Color.White
) {
    // Padding is applied before size, so the total footprint adds both sides of padding; for
    // example, size 4dp with horizontalPadding 3dp occupies 10dp wide by 4dp tall.
    Canvas(
        modifier = Modifier
            .padding(horizontalPadding, verticalPadding)
            .size(size)
    ) {
        // drawOval fills the whole canvas, so the dot is a circle because size sets equal width
        // and height.
        drawOval(color = color)
    }
}
