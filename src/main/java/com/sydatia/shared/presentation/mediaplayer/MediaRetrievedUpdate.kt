/*
 * Updates the player state once a media item has arrived. It ends loading, stores the media and
 * its category name, and copies the login, subscription and autoplay flags from the media. The
 * store is used only for its string resolver, which builds the live dialog text.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.presentation.mediaplayer.model.LiveInDialogUiModel

class MediaRetrievedUpdate(private val media: Media, private val store: MediaPlayerContract.Store) :
    (MediaPlayerContract.State) -> MediaPlayerContract.State {

    override fun invoke(state: MediaPlayerContract.State): MediaPlayerContract.State {
        val loginRequired = media.isLoginRequired
        val subscriptionRequired = media.isSubscriptionRequired
        val playVideo = media.autoPlayVideo
        val categoryName = media.categoryName
        val liveOptions = media.liveOptions
        // A non-null upcoming message opens the not-started dialog, with that message as the
        // format argument. Without one, the earlier dialog is kept rather than cleared.
        val liveDialog = when {
            liveOptions?.upcomingMessage != null -> {
                LiveInDialogUiModel(
                    true,
                    store.stringResolver.resolve(
                        StringResource(
                            "media_player_event_not_started_body",
                            arrayOf(liveOptions.upcomingMessage)
                        )
                    )
                )
            }
            else -> {
                state.liveGameDialog
            }
        }

        return state.copy(isLoadingMediaItem = false, media = media, categoryName = categoryName,
            canShowSubscriptionDialog = subscriptionRequired, canShowLoginDialog = loginRequired, canAutoPlayVideo = playVideo,
            liveGameDialog = liveDialog)
    }
}
