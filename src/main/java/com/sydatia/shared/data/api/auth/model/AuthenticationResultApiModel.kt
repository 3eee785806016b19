/*
 * Wraps the TokenApiModel read from the response's AuthenticationResult JSON key.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResultApiModel(
    @SerialName("AuthenticationResult")
    val tokens: TokenApiModel
)
