/*
 * Describes one gallery entry as decoded from JSON by kotlinx.serialization.
 */
package com.sydatia.shared.data.api.gallery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required, since no property has a default value.
 */
@Serializable
data class GalleryItemApiModel(
    @SerialName("URL")
    val imageUrl: String,
    @SerialName("Title")
    val title: String,
    @SerialName("Credit")
    val credit: String,
)
