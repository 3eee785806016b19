/*
 * Serializable holder for a width and height, both required integers when decoding.
 */
package com.sydatia.shared.data.api.base.model

import kotlinx.serialization.Serializable

@Serializable
data class DimensionsApiModel(
    val width: Int,
    val height: Int
)
