/*
 * Staff image kinds, decoded from the lowercase strings headshot and actionshot.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StaffImageTypeApiModel {
    @SerialName("headshot")
    HEADSHOT,
    @SerialName("actionshot")
    ACTION_SHOT,
}
