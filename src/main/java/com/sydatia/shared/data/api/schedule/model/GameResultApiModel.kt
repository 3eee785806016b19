/*
 * Game results decoded from one-letter codes: W is WIN, L LOSS, T TIE, N NONE and I IN_PROGRESS.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GameResultApiModel {
    @SerialName("W")
    WIN,
    @SerialName("L")
    LOSS,
    @SerialName("T")
    TIE,
    @SerialName("N")
    NONE,
    @SerialName("I")
    IN_PROGRESS,
}
