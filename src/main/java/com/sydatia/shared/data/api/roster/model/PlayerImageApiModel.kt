/*
 * Holds one image entry decoded from JSON, mapping the thumbnail, fullsize and roster keys to URL
 * properties.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing type decodes as null, but each of the three URLs is required, so decoding fails
 * without them.
 */
@Serializable
data class PlayerImageApiModel(
    val type: StaffImageTypeApiModel? = null,
    @SerialName("thumbnail") val thumbImageUrl: String,
    @SerialName("fullsize") val fullImageUrl: String,
    @SerialName("roster") val rosterImageUrl: String,
)
