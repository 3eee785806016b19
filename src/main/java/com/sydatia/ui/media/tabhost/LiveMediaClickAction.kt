/*
 * Turns a tapped live preview into a MediaClicked action. It passes only the id and media type,
 * whereas MediaClickAction also passes leanStreamUrl.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContract

internal class LiveMediaClickAction(
    private val dispatch: (MediaListContract.Action) -> Unit,
) : (MediaPreview) -> Unit {
    override fun invoke(others: MediaPreview) =
        dispatch(
            MediaListContract.Action.MediaClicked(
                others.id,
                others.mediaType,
            ),
        )
}
