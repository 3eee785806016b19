/*
 * Describes one staff member decoded from roster JSON: the snake_case name keys map to firstName
 * and lastName, and email and phone fall back to null when their keys are absent.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffApiModel(
    val bio: String?,
    val email: String? = null,
    val featured: Boolean,
    @SerialName("first_name")
    val firstName: String,
    val id: Int,
    val image: PlayerImageApiModel?,
    @SerialName("last_name")
    val lastName: String,
    val phone: String? = null,
    val title: String
) {
    // Serialized, but left out of equals, hashCode, toString and copy
    val name: String = "$firstName $lastName"
}
