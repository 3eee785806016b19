/*
 * Wraps the top-level JSON object, whose ResultSet key holds a GalleryApiModel.
 */
package com.sydatia.shared.data.api.gallery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryResultSetApiModel(
    @SerialName("ResultSet")
    val result: GalleryApiModel,
)
