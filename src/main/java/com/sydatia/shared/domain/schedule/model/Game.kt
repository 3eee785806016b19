/*
 * Holds one scheduled game as an immutable record of its timing, opponent, broadcast links,
 * result, status and attached content, with nothing computed or checked across fields.
 */
package com.sydatia.shared.domain.schedule.model

import com.sydatia.shared.domain.base.model.Sport
import io.islandtime.Date
import io.islandtime.DateTime

/**
 * As a data class it gets value equality and copy; endDateTime is the only defaulted parameter, so
 * callers pass every other field, and date is stored apart from dateTime with no check that they
 * agree.
 */
data class Game(
    val id: String,
    val location: GameLocation,
    val opponent: Opponent,
    val isLive: Boolean,
    val liveFeeds: List<LiveFeed>,
    val dateTime: DateTime,
    val displayDateTime: String?,
    val result: GameResult,
    val tvImageUrl: String?,
    val tvNetwork: String?,
    val radioStation: String?,
    val ticketsLink: String?,
    val listenLink: String?,
    val watchLink: String?,
    val liveStats: String?,
    val additionalFiles: List<GameFile>,
    val gameRecap: GameRelatedContent.Story?,
    val boxscore: String?,
    val tournament: String?,
    val status: GameStatus,
    val locationName: String,
    val noPlayText: String?,
    val sport: Sport,
    val inProgressInfo: String?,
    val infoContent: List<GameInfoContent>,
    val relatedContent: List<GameRelatedContent>,
    val previewImageUrl: String?,
    val sponsor: Sponsor?,
    val date: Date,
    val endDateTime: DateTime? = null,
    val isTBD: Boolean,
    val isAllDay: Boolean,
)
