/*
 * Decodes a player's per-platform social media entries from a roster API response, mapping each
 * capitalized JSON key onto its own property.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON decodes to an empty string, while an explicit JSON null decodes to
 * null, so callers must handle both values.
 */
@Serializable
data class PlayerSocialMediaApiModel(
    @SerialName("Facebook") val facebook: String? = "",
    @SerialName("Instagram") val instagram: String? = "",
    @SerialName("Twitter") val twitter: String? = "",
    @SerialName("Snapchat") val snapchat: String? = "",
    @SerialName("Tiktok") val tiktok: String? = "",
    @SerialName("Cameo") val cameo: String? = "",
    @SerialName("Youtube") val youtube: String? = "",
    @SerialName("Twitch") val twitch: String? = "",
    @SerialName("Opendorse") val opendorse: String? = "",
    @SerialName("Shop") val shop: String? = "",
    @SerialName("Linkedin") val linkedin: String? = "",
    @SerialName("INFLCR") val inflcr: String? = "",
)
