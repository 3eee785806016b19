/*
 * Decodes a JSON object, mapping its snake_case "has_completed_onboarding" boolean to a camelCase
 * property.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HasCompletedOnboardingApiModel(
    @SerialName("has_completed_onboarding")
    val hasCompletedOnboarding: Boolean,
)
