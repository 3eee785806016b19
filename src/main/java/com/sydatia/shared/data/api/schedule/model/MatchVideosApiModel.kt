/*
 * Holds one video entry decoded from JSON by kotlinx.serialization, renaming the JSON keys url and
 * poster_url to link and image.
 */
package com.sydatia.shared.data.api.schedule.model

import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of the six keys is missing from the
 * JSON.
 */
@Serializable
data class MatchVideosApiModel(
    val id: Long,
    val title: String,
    val type: VideoTypeApiModel,
    val format: MediaFormatApiModel,
    @SerialName("url") val link: String,
    @SerialName("poster_url") val image: String,
)
