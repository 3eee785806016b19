package com.sydatia.ui.extensions

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Read-only: it only reads the context and the density. getDimension returns pixels, so a 36 px
 * dimension at density 3.0 becomes a text size of 12 sp.
 */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit {
    val context = LocalContext.current
    val density = LocalDensity.current
    return (context.resources.getDimension(id) / density.density).sp
}
