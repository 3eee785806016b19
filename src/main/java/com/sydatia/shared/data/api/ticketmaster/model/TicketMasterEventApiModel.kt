/*
 * Deserializes a Ticketmaster event response, keeping only its "_embedded" object.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMasterEventApiModel(
    @SerialName("_embedded")
    val embedded: TMEventEmbeddedApiModel
)
