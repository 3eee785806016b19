/*
 * Launches podcasts and videos through onLaunchMedia and only logs a warning for other media
 * types.
 */
package com.sydatia.ui.components.content

import co.touchlab.kermit.Logger
import com.sydatia.shared.domain.base.model.MediaType

internal class ContentItemListMediaLauncher(
    private val onLaunchMedia: (String, MediaType) -> Unit,
) {
    /**
     * The middle string argument is unused; non-PODCAST, non-VIDEO types never reach
     * onLaunchMedia.
     */
    operator fun invoke(id: String, @Suppress("UNUSED_PARAMETER") unused: String, mediaType: MediaType) {
        when (mediaType) {
            MediaType.PODCAST,
            MediaType.VIDEO -> {
                onLaunchMedia(id, mediaType)
            }

            else -> Logger.w("Not handling click events on Content Items for media type ($mediaType)")
        }
    }
}
