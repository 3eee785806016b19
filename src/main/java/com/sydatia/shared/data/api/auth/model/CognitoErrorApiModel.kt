/*
 * Decodes an error JSON body, mapping its "__type" and "message" keys to differently named
 * properties.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CognitoErrorApiModel(
    @SerialName("__type")
    val cause: String,
    @SerialName("message")
    val errorMessage: String
)
