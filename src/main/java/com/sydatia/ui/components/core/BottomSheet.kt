/*
 * Draws a full-size panel with large rounded corners and the theme background, with a grab
 * indicator at its top and the caller's content stacked below it. The indicator row spans the full
 * width and listens for drags. A downward drag calls cancelSelection, which the caller supplies to
 * react to dismissal. The bar itself is a small rounded, shadowed shape in the theme border color.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource

import com.sydatia.R
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun BottomSheet(cancelSelection: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_large)))
            .background(ThemeColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The indicator comes first, so it sits at the top edge above the content.
        SheetIndicator(cancelSelection)
        content()
    }
}

@Composable
fun SheetIndicator(cancelSelection: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = R.dimen.space)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Dragging the indicator downwards dismisses the sheet
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    // This runs for every drag event whose vertical delta is positive, so one
                    // downward drag can call cancelSelection several times. A dragAmount.y of 3
                    // triggers it, while -3 or 0 does not.
                    if (dragAmount.y > 0) cancelSelection()
                }
            },
        contentAlignment = Alignment.TopCenter
    ) {
        SheetIndicatorBar()
    }
}

@Composable
fun SheetIndicatorBar() {
    // The shadow is applied before the clip, with the same small-radius shape as the clipped bar.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.bottom_sheet_indicator_height))
            .width(dimensionResource(R.dimen.bottom_sheet_indicator_width))
            .shadow(
                dimensionResource(R.dimen.one_dp),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_small))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
            .background(ThemeColor.border)
    )
}
