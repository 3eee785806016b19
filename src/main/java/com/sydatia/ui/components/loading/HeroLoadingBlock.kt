/*
 * Shows a loading placeholder for a hero block as one full-width shimmering box at the hero block
 * height, with a preview.
 */
package com.sydatia.ui.components.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.extensions.height

/**
 * Loading placeholder for a hero block: a single full-width shimmering box.
 */
@Composable
fun HeroLoadingBlock(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings wrap the shimmer, width and height added
    // here.
    Box(
        modifier = modifier
            .shimmer()
            .fillMaxWidth()
            .height(R.dimen.hero_block_height)
    )
}

@Preview
@Composable
fun HeroLoadingBlock_Preview() {
    HeroLoadingBlock()
}
