/*
 * Converts media models into UI-layer types: tab models become navigation tab items, and media
 * previews become content stream items. Tab mapping calls mapTabRoute for each tab, so one
 * unsupported media type makes the whole tab list fail with an exception. Preview mapping drops
 * unsupported types instead.
 */
package com.sydatia.ui.media.tabhost.navigation

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.mediatab.model.MediaTabUiModel
import com.sydatia.ui.components.navigation.model.TabItem

class MediaTabUiMapper {

    fun mapMediaTabs(mediaTabItems: List<MediaTabUiModel>): List<TabItem<MediaListTabRoute>> {
        // Keeps the order and count of the input, so an empty list gives an empty list; each id
        // and title pass through unchanged.
        return mediaTabItems.map { mediaTab -> TabItem(
            id = mediaTab.id,
            text = mediaTab.title,
            route = mapTabRoute(mediaTab.mediaType),
        ) }
    }

    fun mapContentStreamItems(mediaPreview: List<MediaPreview>): List<ContentItem> {
        // mapNotNull lets the when below return null for other types, so the result can be shorter
        // than the input; for example, one YOUTUBE, one VIDEO and one PODCAST preview yield two
        // items.
        return mediaPreview.mapNotNull { mediaPreview ->
            when (mediaPreview.mediaType) {
                MediaType.YOUTUBE -> ContentItem.YouTubePreview(
                    mediaPreview.id,
                    mediaPreview.publishedDate ?: "",
                    mediaPreview.sportType,
                    mediaPreview.displayDate,
                    mediaPreview.title,
                    mediaPreview.imageUrl,
                    mediaPreview.contentUrl,
                    "placeholder",
                )

                MediaType.PODCAST -> ContentItem.MediaPreview(
                    mediaPreview.id,
                    mediaPreview.mediaType,
                    mediaPreview.duration,
                    mediaPreview.sportType,
                    mediaPreview.displayDate,
                    mediaPreview.title,
                    mediaPreview.imageUrl,
                    mediaPreview.contentUrl,
                    mediaPreview.captionsUrl,
                    mediaPreview.description,
                    "placeholder",
                )

                // Other media types are not shown in the content stream
                else -> null
            }
        }
    }

    fun mapTabRoute(mediaType: MediaType): MediaListTabRoute {
        return when (mediaType) {
            MediaType.PODCAST -> MediaListTabRoute.PODCAST
            MediaType.YOUTUBE -> MediaListTabRoute.YOUTUBE
            MediaType.AUDIO -> MediaListTabRoute.AUDIO
            MediaType.VIDEO -> MediaListTabRoute.VIDEO
            MediaType.MEDIA -> MediaListTabRoute.MEDIA
            else -> {
                throw IllegalArgumentException(
                    "Invalid media type provided to generate Media List Tab Route ($mediaType)",
                )
            }
        }
    }
}
