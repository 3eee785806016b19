/*
 * Holds a streak count decoded from JSON whose keys are losses, ties and wins.
 */
package com.sydatia.shared.data.api.history.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentStreakApiModel(
    @SerialName("losses") val loss: Int,
    @SerialName("ties") val tie: Int,
    @SerialName("wins") val win: Int
)
