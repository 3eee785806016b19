package com.sydatia.shared.presentation.main

import com.sydatia.shared.domain.base.model.MediaType

/**
 * Maps deep link media type names to domain MediaType values.
 *
 * Unknown types fall back to MediaType.MEDIA.
 */
class DeepLinkMapper {

    /**
     * Matching is exact and case-sensitive, so "YouTube" or " audio" fall back to MEDIA.
     */
    fun mapMediaType(type: String): MediaType {
        return when (type) {
            "youtube" -> MediaType.YOUTUBE
            "audio" -> MediaType.AUDIO
            "video" -> MediaType.VIDEO
            else -> MediaType.MEDIA
        }
    }
}
