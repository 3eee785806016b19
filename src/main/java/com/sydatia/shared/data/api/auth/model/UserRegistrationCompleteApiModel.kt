/*
 * Deserializes a registration-complete response, reading the JSON key UserSub into cognitoUserId.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRegistrationCompleteApiModel(
    @SerialName("UserSub") val cognitoUserId: String,
)
