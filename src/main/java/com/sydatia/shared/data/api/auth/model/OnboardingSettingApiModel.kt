/*
 * Serializable onboarding flag; its snake_case property name is used unchanged as the JSON key.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingSettingApiModel(val has_completed_onboarding: Boolean)
