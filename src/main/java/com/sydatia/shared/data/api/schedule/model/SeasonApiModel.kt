/*
 * Holds one season decoded from JSON; snake_case keys map to properties, and a missing roster_id
 * decodes as null.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeasonApiModel(
    val year: String,
    @SerialName("schedule_year") val scheduleYear: String,
    @SerialName("roster_id") val rosterId: Long? = null,
    @SerialName("current") val isCurrent: Boolean
)
