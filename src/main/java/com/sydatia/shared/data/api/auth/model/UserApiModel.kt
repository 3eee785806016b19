/*
 * Maps a user to and from JSON with capitalized keys such as "FirstName".
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "Picture" may be absent, which decodes to null; the other keys are required.
 */
@Serializable
data class UserApiModel(
    @SerialName("Id") val id: Long,
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("Picture") val pictureUrl: String? = null,
    @SerialName("Email") val email: String
)
