/*
 * Renders a YouTube preview card as a top-aligned, start-aligned column: a social-media header
 * with the YouTube icon, the YouTube color and the item's published date, followed by the shared
 * base content block with a play overlay.
 */
package com.sydatia.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.sydatia.R
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.core.SocialMediaHeader

@Composable
fun YouTubeBlock(
    modifier: Modifier = Modifier,
    item: ContentItem.YouTubePreview
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The published date is passed as the header's elapsed-time value, and the color is read
        // from resources during composition.
        SocialMediaHeader(
            iconRes = R.drawable.ic_youtube_play,
            timeElapsed = item.publishedDate,
            color = colorResource(R.color.colorYoutube)
        )
        // The play icon over its tint (ComposableSingletonsYouTubeBlock) sits above the image.
        BaseContentBlock(previewContent = item, contentOverlay = youTubePlayOverlay)
    }
}
