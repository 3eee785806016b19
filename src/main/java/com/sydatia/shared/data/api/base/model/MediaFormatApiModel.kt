/*
 * Media format names read from JSON in title case (Audio) or upper case (AUDIO) through JsonNames.
 * Encoding writes the entry name, such as AUDIO.
 */
package com.sydatia.shared.data.api.base.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
@Serializable
enum class MediaFormatApiModel {
    @JsonNames("Audio", "AUDIO")
    AUDIO,
    @JsonNames("Video", "VIDEO")
    VIDEO,
    @JsonNames("Youtube", "YOUTUBE")
    YOUTUBE,
    @JsonNames("Media", "MEDIA")
    MEDIA,
    @JsonNames("Podcast", "PODCAST")
    PODCAST,
}
