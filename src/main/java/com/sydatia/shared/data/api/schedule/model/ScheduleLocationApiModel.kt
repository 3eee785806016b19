/*
 * Decodes a schedule location from JSON, reading key location into locationName and HAN into a
 * nested MatchLocationApiModel; no field has a default, so decoding fails if one is absent.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleLocationApiModel(
    @SerialName("location") val locationName: String,
    @SerialName("HAN") val han: MatchLocationApiModel,
    val facility: String
)
