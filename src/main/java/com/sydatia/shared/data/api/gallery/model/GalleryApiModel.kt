/*
 * Serializable gallery response that maps the JSON keys Result, totalResultsAvailable and
 * totalResultsReturned to an item list and two counts kept as strings.
 */
package com.sydatia.shared.data.api.gallery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryApiModel(
    @SerialName("Result") val galleryItems: List<GalleryItemApiModel>,
    @SerialName("totalResultsAvailable") val availablePhotoCount: String,
    @SerialName("totalResultsReturned") val returnedPhotoCount: String
)
