/*
 * Maps the JSON key Id to userId, a Long visible only within this module.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTokenInfo(
    @SerialName("Id") internal val userId: Long
)
