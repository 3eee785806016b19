/*
 * A classification entry with a required string id and name.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
data class TMAttractionClassificationDataApiModel(
    val id: String,
    val name: String,
)
