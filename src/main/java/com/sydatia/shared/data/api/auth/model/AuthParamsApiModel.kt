/*
 * Holds optional auth parameters serialized under upper-case keys; every field defaults to null,
 * so a caller sets only the ones it needs.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthParamsApiModel(
    @SerialName("USERNAME")
    val userName: String? = null,
    @SerialName("PASSWORD")
    val password: String? = null,
    @SerialName("SECRET_HASH")
    val secretHash: String? = null,
    @SerialName("REFRESH_TOKEN")
    val refreshToken: String? = null,
)
