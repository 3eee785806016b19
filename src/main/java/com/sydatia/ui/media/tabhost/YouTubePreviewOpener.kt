/*
 * Opens a YouTube preview by passing its content URL, tagged with the YOUTUBE social type, to the
 * URL callback.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem

internal class YouTubePreviewOpener(
    private val onOpenContentUrl: (String, SocialMediaType) -> Unit,
    private val item: ContentItem,
) : () -> Unit {
    override fun invoke() {
        // Precondition: the bound item must be a YouTubePreview, or this cast throws.
        val item = item as ContentItem.YouTubePreview
        onOpenContentUrl(item.contentUrl, SocialMediaType.YOUTUBE)
    }
}
