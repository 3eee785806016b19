/*
 * Match location codes: H decodes to HOME, A to AWAY and N to NEUTRAL.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MatchLocationApiModel {
    @SerialName("H")
    HOME,
    @SerialName("A")
    AWAY,
    @SerialName("N")
    NEUTRAL,
}
