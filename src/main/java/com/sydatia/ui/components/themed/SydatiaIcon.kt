/*
 * Wraps the material Icon so callers pass a drawable resource ID and get the theme's safe color as
 * the default tint. A size is applied only when one is given, so a caller's own modifier can set
 * the size instead.
 */
package com.sydatia.ui.components.themed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.sydatia.ui.theme.ThemeColor

/**
 * Icon that defaults to the current theme's safe color.
 */
@Composable
fun SydatiaIcon(
    modifier: Modifier = Modifier,
    size: Dp? = null,
    @DrawableRes drawableRes: Int,
    contentDescription: String? = null,
    tint: Color = ThemeColor.safe
) {
    // With a null size the caller's modifier passes through unchanged, so the icon keeps whatever
    // size that modifier or Icon's own default gives it.
    val finalModifier = size?.let {
        modifier.size(size = it)
    } ?: modifier

    Icon(
        painter = painterResource(id = drawableRes),
        contentDescription = contentDescription,
        modifier = finalModifier,
        tint = tint
    )
}
