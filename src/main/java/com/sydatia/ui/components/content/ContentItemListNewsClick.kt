/*
 * Turns a news tap into a NewsClicked action carrying the stored item's id and redirect URL.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.content.ContentStreamContract

internal class ContentItemListNewsClick(
    private val dispatch: (ContentStreamContract.Action) -> Unit,
    private val contentItem: ContentItem,
) {
    operator fun invoke() {
        // The stored item must be a StoryPreview; otherwise the cast throws before anything is
        // dispatched.
        dispatch(
            ContentStreamContract.Action.NewsClicked(
                storyId = contentItem.id,
                redirect_absolute_url = (contentItem as ContentItem.StoryPreview).redirect_absolute_url,
            )
        )
    }
}
