/*
 * Decodes a roster payload, mapping its "roster" key onto the coaches list.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoachRosterApiModel(
    @SerialName("roster")
    val coaches: List<CoachApiModel>
)
