/*
 * Decodes an embedded JSON object whose required attractions key holds a list of attraction detail
 * models.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
data class TMAttractionEmbeddedApiModel(
    val attractions: List<TMAttractionDetailsApiModel>
)
