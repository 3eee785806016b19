/*
 * Draws page dots for an Accompanist pager with one active dot sliding over them. A Box stacks two
 * start-aligned, vertically centred layers: a Row of pageCount inactive dots at half the given
 * width and height, and a full-size active dot. The active dot's horizontal offset is recomputed
 * from the pager's current page and fractional scroll offset, and pagerState is only read.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

@Composable
@ExperimentalPagerApi
fun SydatiaHorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = ThemeColor.onDark,
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = dimensionResource(id = R.dimen.indicator_size),
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = dimensionResource(id = R.dimen.indicator_separation_width),
    indicatorShape: Shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_minimum))
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One modifier is shared by every inactive dot, so all of them have the same half size
            // and inactive colour.
            val indicatorModifier = Modifier
                .size(width = indicatorWidth / 2f, height = indicatorHeight / 2f)
                .background(color = inactiveColor, shape = indicatorShape)

            repeat(pagerState.pageCount) {
                Box(modifier = indicatorModifier)
            }
        }

        // Active indicator slides over the inactive ones, following the pager's scroll position.
        Box(
            Modifier
                .offset {
                    // Page plus fraction, e.g. 1 + 0.5 = 1.5 mid-swipe, is clamped to the range 0
                    // to pageCount - 1; coerceAtLeast(0) keeps the upper bound from going negative
                    // with zero pages, where coerceIn would throw.
                    val pageOffset = (
                            pagerState.currentPage + pagerState.currentPageOffset
                            ).coerceIn(
                            0f, (pagerState.pageCount - 1)
                            .coerceAtLeast(0).toFloat()
                        )
                    // One step equals spacing plus a half-width inactive dot, so with spacing 4px
                    // and width 8px page 1.5 gives (4 + 4) * 1.5 = 12px, truncated by toInt.
                    val scrollPosition = ((spacing.toPx() + indicatorWidth.toPx() / 2) * pageOffset)
                        .toInt()
                    IntOffset(scrollPosition, 0)
                }
                .size(width = indicatorWidth, height = indicatorHeight)
                .background(color = activeColor, shape = indicatorShape)
        )
    }
}
