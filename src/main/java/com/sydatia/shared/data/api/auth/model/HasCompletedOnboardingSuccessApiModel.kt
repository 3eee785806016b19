/*
 * Serializable model holding the single success flag returned by an API call.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class HasCompletedOnboardingSuccessApiModel(val success: Boolean)
