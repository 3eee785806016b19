/*
 * Holds one series episode decoded from JSON with kotlinx.serialization, including its media file
 * and thumbnail.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing series_id, post_date or publish_date keys decode as null; any other missing key makes
 * decoding fail.
 */
@Serializable
data class SeriesEpisode(
    val id: String,
    @SerialName("series_id") val seriesId: String? = null,
    @SerialName("season_id") val seasonId: String,
    val title: String,
    val description: String,
    val mediafile: SeriesEpisodeMediaFile,
    @SerialName("thumbnail_image") val thumbnailImage: SeriesEpisodeThumbnail,
    @SerialName("post_date") val postDate: String? = null,
    @SerialName("publish_date") val publishDate: String? = null
)
