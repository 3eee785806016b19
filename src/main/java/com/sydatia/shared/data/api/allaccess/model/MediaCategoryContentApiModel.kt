package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Category grouping in media response
 */
@Serializable
data class MediaCategoryContentApiModel(
    val id: Int? = null,
    @SerialName("name") val categoryName: String,
    val rank: Int,
    @SerialName("media") val mediaItems: List<MediaPreviewApiModel>
)
