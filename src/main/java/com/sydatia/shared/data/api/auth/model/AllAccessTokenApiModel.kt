/*
 * Serializable holder for one token; the JSON key matches the property name.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AllAccessTokenApiModel(
    val accessToken: String
)
