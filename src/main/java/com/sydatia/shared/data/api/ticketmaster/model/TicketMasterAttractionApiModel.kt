/*
 * Decodes a response whose single required field is read from the JSON key "_embedded".
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMasterAttractionApiModel(
    @SerialName("_embedded")
    val embedded: TMAttractionEmbeddedApiModel
)
