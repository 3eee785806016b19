/*
 * Carries an image's id, file name, path, height, width, thumbnail and original, serialized
 * through kotlinx.serialization.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesHero(
    val id: String,
    val filename: String,
    val path: String,
    val height: Int,
    val width: Int,
    val thumbnail: String,
    val original: String
)
