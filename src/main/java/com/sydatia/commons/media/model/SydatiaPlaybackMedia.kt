/*
 * Holds one playable item's id, title, media type and sport, plus an optional description,
 * thumbnail and stream URL.
 */
package com.sydatia.commons.media.model

import com.sydatia.shared.domain.base.model.MediaType

data class SydatiaPlaybackMedia(
    val id: String,
    val title: String,
    val description: String?,
    val mediaType: MediaType,
    val sportName: String,
    val thumbnailUrl: String?,
    val leanStreamUrl: String? = null,
)
