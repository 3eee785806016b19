/*
 * Draws a placeholder list for while list content loads: ListItemLoadingBlock stacks ten copies of
 * ItemLoadingBlock. Each copy is a square thumbnail placeholder followed by two text-line bars,
 * all painted with the shimmer modifier. All spacing and sizes come from dimension resources.
 */
package com.sydatia.ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.width

@Composable
fun ListItemLoadingBlock() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is fixed at ten, however many items later arrive.
        repeat(10) {
            ItemLoadingBlock()
        }
    }
}

@Composable
fun ItemLoadingBlock() {
    Row(
        modifier = Modifier.padding(horizontal = R.dimen.space, vertical = R.dimen.space_large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The thumbnail is sized by player_thumb_size and, unlike the bars, is not clipped, so its
        // shimmer keeps square corners.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.player_thumb_size))
                .shimmer(),
        )
        Spacer(Modifier.width(R.dimen.space_medium))
        // fillMaxWidth here takes only the row width left after the thumbnail and spacer, so the
        // bar fractions below are of that remainder, not of the screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title bar takes half the column width; clip comes before shimmer, so the effect
            // is drawn inside the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.50f)
                    .height(R.dimen.space_large)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.space)))
                    .shimmer(),
            )
            Spacer(Modifier.height(R.dimen.space_large))
            // The second bar takes 30% of the column width, so it is shorter than the first, with
            // the same height and corner radius.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.30f)
                    .height(R.dimen.space_large)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.space)))
                    .shimmer(),
            )
        }
    }
}

@Preview
@Composable
fun ItemLoadingBlock_Preview() {
    ItemLoadingBlock()
}
