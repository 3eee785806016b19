/*
 * Opens the stored YouTube preview's content URL through onOpenContentUrl, tagged as YouTube.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem

internal class ContentItemListYouTubeOpen(
    private val onOpenContentUrl: (String, SocialMediaType) -> Unit,
    private val contentItem: ContentItem
) {
    operator fun invoke() {
        // Throws ClassCastException if the stored item is not a YouTubePreview.
        onOpenContentUrl((contentItem as ContentItem.YouTubePreview).contentUrl, SocialMediaType.YOUTUBE)
    }
}
