/*
 * Immutable summary of one scheduled game, built from domain types, the API's
 * ScheduleStatusApiModel and Island Time dates. As a data class, its equality, copy and toString
 * cover every listed field.
 */
package com.sydatia.shared.domain.schedule.model

import com.sydatia.shared.data.api.schedule.model.ScheduleStatusApiModel
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.sports.model.SportIcon

import io.islandtime.Date
import io.islandtime.DateTime

/**
 * date holds only the day while startDateTime and endDateTime are full timestamps and displayTime
 * is separate text, so nothing here keeps them consistent.
 */
data class GamePreview(
    val id: String,
    val sport: Sport,
    val sportIcon: SportIcon,
    val location: GameLocation,
    val opponent: Opponent,
    val hasVideoStream: Boolean,
    val hasAudioStream: Boolean,
    val hasTicketInfo: Boolean,
    val hasStatsInfo: Boolean,
    val isLive: Boolean,
    val date: Date,
    val displayTime: String,
    val result: GameResult,
    val tournament: String,
    val status: ScheduleStatusApiModel,
    val startDateTime: DateTime,
    val endDateTime: DateTime,
    val gamePromotionName: String?
)
