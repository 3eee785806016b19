package com.sydatia.shared.data.api.fanmaker.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Colors and logo URL are non-null with no default, so the payload must carry them; an empty value
 * can only be caught later by hasColors and hasImage.
 */
@Serializable
data class FMRewardableContentApiModel(
    val scorable: Boolean,
    @SerialName("points_to_grant") val pointsToGrant: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,

    // Colors
    @SerialName("header_background_color") val headerBackgroundColor: String,
    @SerialName("header_text_color") val headerTextColor: String,
    @SerialName("sub_text_color") val subTextColor: String,
    @SerialName("background_color") val backgroundColor: String,
    @SerialName("button_color") val buttonColor: String,
    @SerialName("button_text_color") val buttonTextColor: String,

    // Image
    @SerialName("logo_image_url") val logoImageUrl: String,

    // Strings
    @SerialName("header_text") val headerText: String?,
    @SerialName("sub_text") val subText: String?,
    @SerialName("button_text") val buttonText: String?,
    @SerialName("button_url") val buttonUrl: String?
) {
    /**
     * Determines if this content should be treated as welcome content.
     *
     * Welcome content is not scorable and has an action button with text and URL.
     */
    fun isWelcomeContent(): Boolean {
        // Scorable content is never welcome content, whatever its button fields hold.
        return !scorable && !buttonText.isNullOrBlank() && !buttonUrl.isNullOrBlank()
    }

    /**
     * Determines if rewards features should be enabled for this content.
     *
     * Returns true if:
     * - Points to grant are present and non-zero.
     * - Header and sub text are present and non-blank.
     * - All colors and the logo image are present.
     */
    fun shouldEnableRewards(): Boolean {
        // Only null and zero are rejected here, so a negative pointsToGrant still passes this
        // check. Whitespace-only header or sub text counts as missing.
        if (pointsToGrant == null || pointsToGrant == 0 || headerText.isNullOrBlank() || subText.isNullOrBlank()) return false

        // If colors are missing, disable rewards
        if (!hasColors()) return false

        // If image is missing, disable rewards
        if (!hasImage()) return false

        return true
    }

    /**
     * Checks if all color fields are non-blank.
     */
    fun hasColors(): Boolean {
        // Only emptiness is checked; the color format is not validated.
        return headerBackgroundColor.isNotBlank() &&
                headerTextColor.isNotBlank() &&
                subTextColor.isNotBlank() &&
                backgroundColor.isNotBlank() &&
                buttonColor.isNotBlank() &&
                buttonTextColor.isNotBlank()
    }

    /**
     * Checks if the logo image URL is non-blank.
     */
    fun hasImage(): Boolean {
        return logoImageUrl.isNotBlank()
    }
}
