/*
 * Holds a decoded third-party ticketing configuration: per-platform keys and URLs, labels and
 * colors; only the two nav title colors accept null.
 */
package com.sydatia.shared.data.api.config.model.thirdparty

import kotlinx.serialization.Serializable

/**
 * With no defaults, each key must be present when decoding, and each JSON key matches its property
 * name.
 */
@Serializable
data class TicketmasterConfigApiModel(
    val active: Boolean,
    val androidApiKey: String,
    val androidApiUrl: String,
    val appName: String,
    val clientId: String,
    val consumerKey: String,
    val helpPageUrl: String,
    val iosApiKey: String,
    val iosApiUrl: String,
    val menuItemLabel: String,
    val navTitleColor: String?,
    val navTitleContrastColor: String?,
    val primaryColor: String,
    val teamName: String
)
