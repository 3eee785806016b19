/*
 * A click handler bound to one preview at construction. Each invoke dispatches MediaClicked
 * carrying that preview's id, media type and leanStreamUrl.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContract

internal class MediaClickAction(
    private val dispatch: (MediaListContract.Action) -> Unit,
    private val mediaPreview: MediaPreview,
) : () -> Unit {
    override fun invoke() =
        dispatch(
            MediaListContract.Action.MediaClicked(
                mediaPreview.id,
                mediaPreview.mediaType,
                mediaPreview.leanStreamUrl,
            ),
        )
}
