/*
 * Holds a decoded token response whose JSON keys may arrive in snake_case, PascalCase or
 * camelCase.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only refreshToken may be absent, defaulting to null; any other missing key fails decoding.
 */
@Serializable
data class TokenApiModel(
    @JsonNames("access_token", "AccessToken") val accessToken: String,
    @JsonNames("refresh_token", "RefreshToken") val refreshToken: String? = null,
    @JsonNames("expires_in", "ExpiresIn") val expiresIn: Long,
    @JsonNames("id_token", "IdToken") val idToken: String,
)
