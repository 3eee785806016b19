/*
 * Turns a click on a media preview into a MediaClicked action that carries the bound item's id and
 * media type.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.medialist.MediaListContract

internal class MediaPreviewClickHandler(
    private val dispatch: (MediaListContract.Action) -> Unit,
    private val item: ContentItem,
) : (String, String, MediaType) -> Unit {
    override fun invoke(first: String, second: String, type: MediaType) {
        // The bound item must be a MediaPreview; any other ContentItem makes this cast throw
        // ClassCastException.
        val item = item as ContentItem.MediaPreview
        dispatch(MediaListContract.Action.MediaClicked(item.id, item.mediaType))
    }
}
