/*
 * Kotlinx-serializable config holding a required Google Analytics tracker id; decoding fails when
 * trackerId is absent.
 */
package com.sydatia.shared.data.api.config.model.thirdparty

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAnalyticsConfigApiModel(
    val trackerId: String
)
