/*
 * Serializable route UI settings: a login domain plus URLs and images, all required with no
 * defaults when decoded.
 */
package com.sydatia.shared.domain.config.model.selsatro

import kotlinx.serialization.Serializable

@Serializable
public data class RouteUiOptions(
    val forgotPasswordUrl: String,
    val loginDomain: String,
    val itemImage: String,
    val loginImage: String,
    val accessibleSeatingUrl: String,
    val logoImage: String,
)
