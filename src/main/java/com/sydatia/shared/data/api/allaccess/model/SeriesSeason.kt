/*
 * Holds one series season with its episodes, reading publish_date into a DateTime through
 * DateTimeSerializer.
 */
package com.sydatia.shared.data.api.allaccess.model

import com.sydatia.shared.data.api.serialization.DateTimeSerializer
import io.islandtime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only series_id and publish_date use renamed JSON keys; the other keys match their property
 * names.
 */
@Serializable
public data class SeriesSeason(
    val id: Int,
    val title: String,
    @SerialName("series_id") val seriesId: Int,
    val description: String,
    @SerialName("publish_date")
    @Serializable(with = DateTimeSerializer::class)
    val publishDate: DateTime,
    val order: Int,
    val episodes: List<SeriesEpisode>,
)
