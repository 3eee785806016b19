/*
 * Describes ad placements, one AdSpecApiModel each, decoded with kotlinx.serialization.
 */
package com.sydatia.shared.data.api.config.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required except contentPromo, which defaults to null when absent; splash is read
 * from the JSON key splashPresentedBy.
 */
@Serializable
data class AdTypesApiModel(
    val banner: AdSpecApiModel,
    val contentPromo: AdSpecApiModel? = null,
    val horizontalMixin: AdSpecApiModel,
    val interstitial: AdSpecApiModel,
    val menuPartners: AdSpecApiModel,
    val mixin: AdSpecApiModel,
    val presentedBy: AdSpecApiModel,
    @SerialName("splashPresentedBy") val splash: AdSpecApiModel
)
