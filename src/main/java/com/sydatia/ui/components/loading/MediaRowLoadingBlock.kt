/*
 * Draws a placeholder for a feed of horizontal media rows: MediaListLoadingBlock stacks six
 * MediaRowLoadingBlock rows. Each row holds three shimmer boxes sized by the media feed item
 * height and width resources.
 */
package com.sydatia.ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.width

@Composable
fun MediaRowLoadingBlock() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = R.dimen.space_large),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        repeat(3) {
            // The spacer comes before each box, so the row starts with a gap and ends without one:
            // three boxes, three gaps.
            Spacer(Modifier.width(R.dimen.space_large))
            Box(
                modifier = Modifier
                    .shimmer()
                    .height(R.dimen.media_feed_item_height)
                    .width(R.dimen.media_feed_item_width)
            )
        }
    }
}

@Composable
fun MediaListLoadingBlock() {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = R.dimen.space_large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(6) {
            // The gap above each row comes from vertical padding on an empty Spacer. It adds to
            // each row's own bottom padding and, before the first row, to the column's top
            // padding.
            Spacer(Modifier.padding(vertical = R.dimen.space_large))
            MediaRowLoadingBlock()
        }
    }
}
