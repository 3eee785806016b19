/*
 * Serializable image whose width and height are optional and default to null.
 */
package com.sydatia.shared.data.api.base.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageApiModel(
    val width: Int? = null,
    val height: Int? = null,
    @SerialName("url")
    val urlPath: String
)
