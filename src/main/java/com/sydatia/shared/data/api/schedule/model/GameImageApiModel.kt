/*
 * Decodes a game image URL from the JSON key image, which may be null.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameImageApiModel(
    @SerialName("image")
    val imageUrl: String?
)
