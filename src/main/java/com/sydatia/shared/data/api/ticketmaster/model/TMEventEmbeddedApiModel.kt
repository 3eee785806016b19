/*
 * Wrapper that decodes a required list of event details under events.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
data class TMEventEmbeddedApiModel(
    val events: List<TMEventDetailsApiModel>,
)
