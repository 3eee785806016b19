/*
 * Serializable sport entry with code, label and staff strings; its JSON "schedules" array fills
 * the seasons list.
 */
package com.sydatia.shared.data.api.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SportSeasonApiModel(
        val code: String,
        val label: String,
        val staff: String,
        @SerialName("schedules") val seasons: List<SeasonApiModel>
)
