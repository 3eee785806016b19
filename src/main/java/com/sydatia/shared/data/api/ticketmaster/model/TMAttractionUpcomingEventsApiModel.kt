/*
 * Decodes upcoming-event counts, mapping underscore-prefixed JSON keys to total and filtered; both
 * are required, so a missing key fails decoding.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TMAttractionUpcomingEventsApiModel(
    @SerialName("_total")
    val total: Int,
    val tmr: Int? = null,
    @SerialName("_filtered")
    val filtered: Int
)
