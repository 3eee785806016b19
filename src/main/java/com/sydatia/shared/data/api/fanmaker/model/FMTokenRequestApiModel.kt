/*
 * Token request body. SerialName writes its fields under the snake_case keys grant_type, client_id
 * and client_secret.
 */
package com.sydatia.shared.data.api.fanmaker.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FMTokenRequestApiModel(
    @SerialName("grant_type") val grantType: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("client_secret") val clientSecret: String,
)
