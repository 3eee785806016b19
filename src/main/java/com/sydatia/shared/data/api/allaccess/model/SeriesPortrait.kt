/*
 * Serializable image record with width, height and path strings; each JSON key matches its
 * property name, and none is renamed.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesPortrait(
    val id: String,
    val filename: String,
    val path: String,
    val height: Int,
    val width: Int,
    val thumbnail: String,
    val original: String,
)
