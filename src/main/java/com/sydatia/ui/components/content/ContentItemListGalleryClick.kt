/*
 * Turns a gallery tap into a GalleryClicked action built from the stored content item's id, photo
 * count and content URL.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.content.ContentStreamContract

internal class ContentItemListGalleryClick(
    private val dispatch: (ContentStreamContract.Action) -> Unit,
    private val contentItem: ContentItem,
) {
    /**
     * Ignores the clicked location; a stored item that is not a GalleryPreview makes the cast
     * throw.
     */
    operator fun invoke(@Suppress("UNUSED_PARAMETER") clickedLocationFromProjectedContent: String) {
        dispatch(
            ContentStreamContract.Action.GalleryClicked(
                galleryId = contentItem.id,
                photoCount = (contentItem as ContentItem.GalleryPreview).photoCount,
                contentUrl = contentItem.contentUrl
            )
        )
    }
}
