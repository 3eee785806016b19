/*
 * Sealed set of media items tied to a game. Each subtype passes its id up to the base and
 * implements PreviewContent, so one list can mix galleries, videos and stories.
 */
package com.sydatia.shared.domain.schedule.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.PreviewContent

/**
 * id sits in the base constructor, so it is readable without a cast; the subtypes are plain
 * classes, so equality is by reference.
 */
sealed class GameRelatedContent(val id: String) {

    class Gallery(
        id: String,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String,
        override val contentUrl: String,
        val tagText: String,
    ) : GameRelatedContent(id), PreviewContent

    /**
     * Video swaps tagText for mediaType and videoType.
     */
    class Video(
        id: String,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String,
        override val contentUrl: String,
        val mediaType: MediaType,
        val videoType: VideoType,
    ) : GameRelatedContent(id), PreviewContent

    /**
     * Story matches Gallery except that imageUrl may be null.
     */
    class Story(
        id: String,
        override val sportType: String?,
        override val displayDate: String,
        override val title: String,
        override val imageUrl: String?,
        override val contentUrl: String,
        val tagText: String,
    ) : GameRelatedContent(id), PreviewContent
}
