/*
 * Serializable body for an authentication request, with each property written under the JSON key
 * named in its SerialName.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userName defaults to null, so callers may leave it out.
 */
@Serializable
data class AuthRequestApiModel(
    @SerialName("AuthFlow")
    val authFlow: AuthFlowApiModel,
    @SerialName("AuthParameters")
    val authParams: AuthParamsApiModel,
    @SerialName("USERNAME")
    val userName: String? = null,
    @SerialName("ClientId")
    val clientId: String,
)
