/*
 * Deserializes a payload whose sport_id key is exposed as id, alongside its list of season
 * schedule entries.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeasonIdsApiModel(
    @SerialName("sport_id") val id: Int,
    val schedules: List<ScheduleSeasonDataApiModel>
)
