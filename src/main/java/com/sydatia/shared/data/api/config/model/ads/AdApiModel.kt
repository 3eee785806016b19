/*
 * Serializable ad entry: an image string plus a link that may be null.
 */
package com.sydatia.shared.data.api.config.model.ads

import kotlinx.serialization.Serializable

@Serializable
data class AdApiModel(
    val image: String,
    val link: String?
)
