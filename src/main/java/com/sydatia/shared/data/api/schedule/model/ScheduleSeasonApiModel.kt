/*
 * Holds a data map from string keys to SeasonIdsApiModel, decoded from JSON.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleSeasonApiModel(
    val data: Map<String, SeasonIdsApiModel>,
)
