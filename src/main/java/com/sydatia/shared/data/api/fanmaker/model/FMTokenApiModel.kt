/*
 * Decodes a token answer, reading the access token from the snake_case access_token key.
 */
package com.sydatia.shared.data.api.fanmaker.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FMTokenApiModel(
    @SerialName("access_token") val accessToken: String,
)
