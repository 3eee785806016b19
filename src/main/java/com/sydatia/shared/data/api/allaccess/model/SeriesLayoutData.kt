/*
 * Optional payload for a series layout; each field defaults to null, so JSON lacking any key still
 * decodes.
 */
package com.sydatia.shared.data.api.allaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeriesLayoutData(
    val tagline: String? = null,
    @SerialName("series_id") val seriesId: Int? = null,
    @SerialName("image_path") val imagePath: String? = null,
    @SerialName("on_demand_category_id") val onDemandCategoryId: Int? = null
)
