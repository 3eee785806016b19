/*
 * Converts between Dp, sp, Int pixels and dimension resources. The composable conversions read
 * LocalDensity, so they follow the composition's density. pxToDp and dpToPx read the system
 * display density and need no composition.
 */
package com.sydatia.ui.extensions

import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit


@Deprecated(
    message = "Deprecated in favour of textResource",
    replaceWith = ReplaceWith(expression = "com.sydatia.ui.extensions.textSizeResource()"),
)
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/**
 * The Int is taken as pixels: at density 3.0, 36 becomes 12.dp.
 */
@Composable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/**
 * roundToPx rounds to the nearest Int: at density 2.625, 10.dp is 26.25 px, giving 26.
 */
@Composable
fun Dp.toPx(): Int = with(LocalDensity.current) { this@toPx.roundToPx() }

fun Int.pxToDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * toInt truncates toward zero: 10 at density 2.625 gives 26.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns a DpSize with width and height read from dimension resources.
 */
@Composable
fun dpSize(@DimenRes widthRes: Int, @DimenRes heightRes: Int): DpSize =
    DpSize(dimensionResource(widthRes), dimensionResource(heightRes))
