package com.sydatia.shared.data.api.config.model.ads

import com.sydatia.shared.data.api.base.model.DimensionsApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys sydatiaAdLocation and size fill adLocation and dimens; frequency stays mutable after
 * decoding.
 */
@Serializable
data class AdSpecApiModel(
    val source: AdSourceApiModel,
    var frequency: Int,
    @SerialName("sydatiaAdLocation")
    val adLocation: String?,
    val doubleclickIu: String?,
    @SerialName("size")
    val dimens: DimensionsApiModel?
)
