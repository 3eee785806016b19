/*
 * Carries one gallery image in three required sizes, each deserialized by kotlinx.serialization
 * into its own ImageApiModel.
 */
package com.sydatia.shared.data.api.contentstream.model

import com.sydatia.shared.data.api.base.model.ImageApiModel
import kotlinx.serialization.Serializable

@Serializable
data class GalleryImageApiModel(
    val small: ImageApiModel,
    val medium: ImageApiModel,
    val large: ImageApiModel
)
