/*
 * Serializable wrapper holding a list of AdApiModel entries under the field ads.
 */
package com.sydatia.shared.data.api.config.model.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdLocationApiModel(
    val ads: List<AdApiModel>,
)
