/*
 * Wraps the decoded schedule list, mapping the JSON key "schedule" to the plural property
 * schedules.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleResponseApiModel (
    @SerialName("schedule")
    val schedules: List<ScheduleApiModel>
)
