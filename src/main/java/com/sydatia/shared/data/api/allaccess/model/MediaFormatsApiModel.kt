package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media format URLs
 */
@Serializable
data class MediaFormatsApiModel(
    @SerialName("HLSDVR") val hlsdvr: String = "",
    @SerialName("srt") val captionsUrl: String? = null  // Can be null
)
