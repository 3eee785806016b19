/*
 * Mirrors SeriesHero's seven fields as a separate type; none has a default, so
 * kotlinx.serialization rejects input missing any field.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesLandscape(
    val id: String,
    val filename: String,
    val path: String,
    val height: Int,
    val width: Int,
    val thumbnail: String,
    val original: String
)
