/*
 * Decodes one roster season entry, mapping snake_case JSON keys onto Kotlin properties via
 * kotlinx.serialization.
 */
package com.sydatia.shared.data.api.roster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six keys are required, since no property has a default.
 */
@Serializable
data class RosterSeasonDataApiModel(

    @SerialName("roster_id")
    val id: Int,

    @SerialName("season_startdate")
    val startDate: String,

    @SerialName("season_id")
    val seasonId: Int,

    @SerialName("roster_display_title")
    val displayTitle: String,

    @SerialName("season_title")
    val seasonTitle: String,

    @SerialName("is_current")
    val isCurrent: Boolean,
)
