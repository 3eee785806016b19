/*
 * Compose Modifier overloads that take dimension resource ids instead of Dp. Each one resolves its
 * ids with dimensionResource, which needs a composition, so all of them are @Composable, and then
 * forwards to the foundation modifier of the same name. The padding overloads treat a null id as
 * 0.dp. Two helpers choose between sizing modifiers from a flag or a nullable value, and the
 * clickable overload leaves the modifier unchanged when it gets no handler.
 */
package com.sydatia.ui.extensions

import androidx.annotation.DimenRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A null axis gets no padding. For example, padding(vertical = R.dimen.x) puts x on top and bottom
 * and 0.dp on start and end.
 */
@Composable
internal inline fun Modifier.padding(
    @DimenRes vertical: Int? = null,
    @DimenRes horizontal: Int? = null
): Modifier = padding(
    vertical = vertical?.let { dimensionResource(it) } ?: 0.dp,
    horizontal = horizontal?.let { dimensionResource(it) } ?: 0.dp
)

/**
 * Every side that is left out contributes 0.dp. Padding modifiers add up when chained, so this
 * never clears earlier padding.
 */
@Composable
internal inline fun Modifier.padding(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
): Modifier = padding(
    start = start?.let { dimensionResource(it) } ?: 0.dp,
    top = top?.let { dimensionResource(it) } ?: 0.dp,
    end = end?.let { dimensionResource(it) } ?: 0.dp,
    bottom = bottom?.let { dimensionResource(it) } ?: 0.dp
)

/**
 * Calling this with no argument adds a zero-size padding.
 */
@Composable
internal inline fun Modifier.padding(
    @DimenRes all: Int? = null
): Modifier = padding(
    all = all?.let { dimensionResource(it) } ?: 0.dp
)

/**
 * With wrap set, the width argument is ignored and the content may measure wider than the incoming
 * maximum, because unbounded is true.
 */
@Composable
internal inline fun Modifier.wrapOrWidth(width: Dp, wrap: Boolean) =
    if (wrap) wrapContentWidth(unbounded = true) else width(width)

/**
 * For example, fillOrHeight(48.dp) fixes the height at 48dp, while fillOrHeight(null) fills the
 * available height.
 */
@Composable
internal inline fun Modifier.fillOrHeight(height: Dp?): Modifier =
    height?.let { height(it) } ?: fillMaxHeight()

/**
 * Unlike the padding overloads, both ids are required and have no fallback.
 */
@Composable
internal inline fun Modifier.size(
    @DimenRes width: Int,
    @DimenRes height: Int
): Modifier = size(
    width = dimensionResource(width),
    height = dimensionResource(height)
)

@Composable
internal inline fun Modifier.height(@DimenRes height: Int): Modifier =
    height(dimensionResource(height))

@Composable
internal inline fun Modifier.width(@DimenRes width: Int): Modifier =
    width(dimensionResource(width))

/**
 * A null handler returns this modifier as it is, so no click handling or indication is added.
 */
@Composable
internal inline fun Modifier.clickable(noinline onClick: (() -> Unit)?): Modifier =
    onClick?.let { clickable(onClick = it) } ?: this
