/*
 * Holds one media preview item and derives its meta text: the display date when live or upcoming,
 * otherwise the possibly null duration.
 */
package com.sydatia.shared.domain.media.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.PreviewContent

data class MediaPreview(
    val id: String,
    val mediaType: MediaType,
    val publishedDate: String?,
    val duration: String?,
    val description: String?,
    override val sportType: String?,
    override val displayDate: String,
    override val title: String,
    override val imageUrl: String,
    override val contentUrl: String,
    val captionsUrl: String?,
    val isLive: Boolean = false,
    val isUpcoming: Boolean = false,
    val leanStreamUrl: String? = null
) : PreviewContent {
    /**
     * Computed once at construction, so a non-live, non-upcoming item with duration "3:20" gets
     * "3:20".
     */
    val mediaMetaText: String? = when {
        isLive || isUpcoming -> displayDate
        else -> duration
    }

    /**
     * False when the chosen text is null, empty or whitespace only.
     */
    val hasMediaText: Boolean = !mediaMetaText.isNullOrBlank()
}
