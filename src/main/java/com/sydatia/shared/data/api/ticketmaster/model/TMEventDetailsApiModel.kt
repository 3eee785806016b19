/*
 * Event details with images and dates. Attractions sit under the required _embedded key, and when
 * that key's attractions list is absent it decodes as null.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TMEventDetailsApiModel(
    val id: String,
    val name: String,
    val images: List<TMImageApiModel>,
    val dates: TMEventDatesApiModel,
    @SerialName("_embedded")
    val embedded: Embedded,
) {
    /**
     * The attractions an event lists; an event may list none.
     */
    @Serializable
    data class Embedded(val attractions: List<Attraction>? = null)

    @Serializable
    data class Attraction(val id: String)
}
