/*
 * Decodes a JSON staff record into Kotlin properties, mapping each JSON key through its SerialName
 * annotation, including nested info and photo models.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only photos has a default, so decoding fails when any other key is missing, while an absent
 * photos key gives null.
 */
@Serializable
data class CoachApiModel(
    @SerialName("staff_id")
    val id: Int,
    @SerialName("rc_id")
    val rosterCoachId: Int,
    @SerialName("name")
    val name: String,
    @SerialName("lastname")
    val lastName: String,
    @SerialName("firstname")
    val firstName: String,
    @SerialName("bio")
    val biography: String,
    @SerialName("staffinfo")
    val staffInfo: CoachInfoApiModel,
    @SerialName("photos")
    val photos: List<PlayerImageApiModel>? = null,
)
