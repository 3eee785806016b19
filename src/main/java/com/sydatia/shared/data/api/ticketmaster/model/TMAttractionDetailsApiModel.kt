/*
 * Attraction details: id, name, images and upcoming events, each required when decoding.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
data class TMAttractionDetailsApiModel(
    val id: String,
    val name: String,
    val images: List<TMImageApiModel>,
    val upcomingEvents: TMAttractionUpcomingEventsApiModel,
)
