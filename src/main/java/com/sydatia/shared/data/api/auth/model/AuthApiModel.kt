/*
 * Serializable model carrying one required access token string.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthApiModel(val accessToken: String)
