/*
 * Shows a loading placeholder for a content list: six full-width shimmering boxes stacked in a
 * column, each preceded by a large spacer. The caller's modifier is applied before the padding and
 * scroll handling added here. A preview renders it with default arguments.
 */
package com.sydatia.ui.components.loading

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding

/**
 * Loading placeholder for a content list: a column of shimmering blocks.
 */
@Composable
fun ContentListLoadingBlock(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = R.dimen.space_large)
            .scrollable(
                state = rememberScrollState(),
                orientation = Orientation.Vertical
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each of the six passes adds one spacer and one box, so the column is 8 × space_large + 6
        // × content_block_height tall, counting its top and bottom padding.
        repeat(6) {
            Spacer(modifier = Modifier.height(R.dimen.space_large))
            // Each box starts from a fresh Modifier, so the caller's modifier affects only the
            // column.
            Box(
                modifier = Modifier
                    .shimmer()
                    .fillMaxWidth()
                    .height(R.dimen.content_block_height)
            )
        }
    }
}

@Preview
@Composable
fun ContentListLoadingBlock_Preview() {
    ContentListLoadingBlock()
}
