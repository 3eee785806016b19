/*
 * Maps a sponsor's image and link keys to URL properties, each defaulting to null when the key is
 * absent.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SponsorApiModel(
    @SerialName("image") val imageUrl: String? = null,
    @SerialName("link") val contentUrl: String? = null,
)
