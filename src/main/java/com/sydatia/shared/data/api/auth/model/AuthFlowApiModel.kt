/*
 * Auth flow names, written to and read from JSON as USER_PASSWORD_AUTH or REFRESH_TOKEN through
 * SerialName.
 */
package com.sydatia.shared.data.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthFlowApiModel {
    @SerialName("USER_PASSWORD_AUTH")
    USER_PASSWORD,
    @SerialName("REFRESH_TOKEN")
    REFRESH_TOKEN,
}
