/*
 * Serializable registration request holding credential strings and an attribute list under
 * capitalized JSON keys.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all five keys to be present.
 */
@Serializable
data class UserRegistrationApiModel(
    @SerialName("ClientId")
    val clientId: String,
    @SerialName("Password")
    val password: String,
    @SerialName("Username")
    val username: String,
    @SerialName("SecretHash")
    val secretHash: String,
    @SerialName("UserAttributes")
    val userAttributes: List<UserAttributes>
)
