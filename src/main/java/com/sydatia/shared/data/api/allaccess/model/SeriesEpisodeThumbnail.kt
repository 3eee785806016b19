/*
 * Holds one episode thumbnail's image metadata, read and written with kotlinx.serialization.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class SeriesEpisodeThumbnail(
    val id: String,
    val filename: String,
    val path: String,
    val height: Int,
    val width: Int,
    val thumbnail: String,
    val original: String,
)
