/*
 * Models the rows of a schedule list as one sealed hierarchy of date headers, sport headers and
 * game rows, so an exhaustive when over an item must handle exactly these three kinds.
 */
package com.sydatia.shared.presentation.schedule.model

import com.sydatia.shared.data.api.schedule.model.ScheduleStatusApiModel
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.sports.model.SportIcon

import io.islandtime.Date
import io.islandtime.DateTime

/**
 * Each subtype overrides date through its constructor, so any row's date can be read without a
 * cast.
 */
sealed class ScheduleItemUiModel(open val date: Date) {
    data class DateHeader(
        override val date: Date,
        val displayDate: String
    ) : ScheduleItemUiModel(date)

    data class SportHeader(
        override val date: Date,
        val id: String,
        val name: String,
        val shortName: String,
        val sportIcon: SportIcon
    ) : ScheduleItemUiModel(date)

    /**
     * Carries the domain game beside ready-made text and flags; nullable fields such as gameResult
     * and endDateTime may be absent.
     */
    data class ScheduleGame(
        override val date: Date,
        val game: GamePreview,
        val prefixText: String,
        val opponentImageUrl: String,
        val opponentName: String,
        val seeds: String?,
        val tournamentName: String?,
        val displayTime: String,
        val gameResult: String?,
        val gamePromotionName: String?,
        val shouldDisplayTv: Boolean,
        val shouldDisplayRadio: Boolean,
        val shouldDisplayLive: Boolean,
        val shouldDisplayTickets: Boolean,
        val shouldDisplayStats: Boolean,
        val status: ScheduleStatusApiModel,
        val endDateTime: DateTime?
    ) : ScheduleItemUiModel(date)
}
