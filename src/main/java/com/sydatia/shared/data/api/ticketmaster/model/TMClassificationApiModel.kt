/*
 * Holds one classification entry decoded from JSON by kotlinx.serialization, pairing two flags
 * with segment, genre and subGenre data.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

/**
 * Since type and subType default to null, input may omit them, but omitting any other field makes
 * decoding fail.
 */
@Serializable
data class TMClassificationApiModel(
    val primary: Boolean,
    val segment: TMAttractionClassificationDataApiModel,
    val genre: TMAttractionClassificationDataApiModel,
    val subGenre: TMAttractionClassificationDataApiModel,
    val type: TMAttractionClassificationDataApiModel? = null,
    val subType: TMAttractionClassificationDataApiModel? = null,
    val family: Boolean
)
