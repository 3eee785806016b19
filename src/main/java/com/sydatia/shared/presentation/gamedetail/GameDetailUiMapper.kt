/*
 * Turns a domain Game and its optional opponent history into the models the game detail screen
 * draws: a hero in one of three states, toolbar text, a caption and tabs. mapGameHero picks the
 * hero builder from the status. The live and upcoming heroes share mapMatchupTitle and
 * mapGameCaptionText, and the live and completed heroes share mapTeamScores. All text comes from
 * StringResolver keys with positional arguments and dates come from DateTimeUtils; apart from
 * these two constructor fields the class holds no state, so calls may come in any order.
 */
package com.sydatia.shared.presentation.gamedetail

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.history.model.OpponentHistory
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GameResult
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.domain.schedule.model.WinResult
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTab
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabData
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabType
import com.sydatia.shared.presentation.gamedetail.model.TeamScore
import com.sydatia.shared.utils.datetime.DateTimeUtils

/**
 * Maps domain models to UI-specific models for Game Detail screen.
 * All presentation formatting happens here.
 * No Android dependencies.
 */
class GameDetailUiMapper(
    private val stringResolver: StringResolver,
    private val dateTimeUtils: DateTimeUtils
) {
    /**
     * Explicit statuses take priority over isLive. COMPLETED always gets the final hero, and
     * postponed or canceled games use the upcoming hero, which shows the status instead of a time.
     * Only other statuses fall back to isLive.
     */
    fun mapGameHero(game: Game, isToday: Boolean = false): GameDetailHeroUiModel {
        return when (game.status) {
            GameStatus.COMPLETED -> mapCompletedHero(game)

            GameStatus.IN_PROGRESS -> mapLiveHero(game)

            GameStatus.POSTPONED,
            GameStatus.CANCELED -> mapUpcomingHero(game, isToday)

            else -> {
                if (game.isLive) {
                    mapLiveHero(game)
                } else {
                    mapUpcomingHero(game, isToday)
                }
            }
        }
    }

    /**
     * Away games use the "at" template and home games the "vs" template; any other location shows
     * the bare opponent name.
     */
    fun mapGameToolbarText(game: Game): String {
        val args = arrayOf<Any>(game.opponent.name)
        return when (game.location) {
            GameLocation.AWAY -> stringResolver.resolve(StringResource("game_title_at", args))
            GameLocation.HOME -> stringResolver.resolve(StringResource("game_title_vs", args))
            else -> game.opponent.name
        }
    }

    /**
     * Tabs are added in a fixed order of info, related and history, each only when it has data. A
     * sponsor alone adds both the info and related tabs, and the list is empty when nothing
     * applies.
     */
    fun mapGameTabs(game: Game, history: OpponentHistory?): List<GameDetailTab> {
        val tabs = mutableListOf<GameDetailTab>()

        if (game.infoContent.isNotEmpty() || game.sponsor != null) {
            tabs.add(
                GameDetailTab(
                    type = GameDetailTabType.INFO,
                    text = stringResolver.resolve(StringResource("tab_game_info", null)),
                    data = GameDetailTabData.GameInfoTabData(
                        info = game.infoContent,
                        sponsor = game.sponsor
                    )
                )
            )
        }

        if (game.relatedContent.isNotEmpty() || game.sponsor != null) {
            tabs.add(
                GameDetailTab(
                    type = GameDetailTabType.RELATED,
                    text = stringResolver.resolve(StringResource("tab_related", null)),
                    data = GameDetailTabData.GameRelatedTabData(
                        related = game.relatedContent,
                        sponsor = game.sponsor
                    )
                )
            )
        }

        if (history != null) {
            tabs.add(
                GameDetailTab(
                    type = GameDetailTabType.HISTORY,
                    text = stringResolver.resolve(StringResource("tab_series_history", null)),
                    data = GameDetailTabData.GameHistoryTabData(opponentHistory = history)
                )
            )
        }

        return tabs
    }

    /**
     * Null and empty parts are dropped before counting, so the number left picks the template. For
     * a sport named Soccer, no tournament and an empty location name, one part remains and the
     * result is SOCCER; with none left the result is an empty string.
     */
    fun mapGameCaptionText(game: Game): String {
        val sections = listOfNotNull(
            game.sport.name,
            game.tournament,
            game.locationName
        ).filter { it.isNotEmpty() }

        return when (sections.size) {
            1 -> sections.first()

            2 -> stringResolver.resolve(
                StringResource("game_caption_two_sections", sections.toTypedArray<Any>())
            )

            3 -> stringResolver.resolve(
                StringResource("game_caption_three_sections", sections.toTypedArray<Any>())
            )

            else -> ""
        }.uppercase()
    }

    fun mapUpcomingHero(game: Game, isToday: Boolean): GameDetailHeroUiModel.Upcoming {
        val additionalFileUrl = game.additionalFiles.firstOrNull()?.url
        // Only the first file's URL counts as a link, but the secondary action is also clickable
        // whenever more than one file exists, even if that first file has no URL.
        val hasAdditionalFileUrl = !additionalFileUrl.isNullOrEmpty()
        val additionalInfoText = stringResolver.resolve(StringResource("label_additional_info", null))
        val day = if (game.isTBD || game.isAllDay) {
            game.date.dayOfMonth
        } else {
            game.date.dayOfMonth
        }
        // Takes the year, month and day from date and keeps the remaining fields of dateTime, so
        // the relative text is built for the scheduled day.
        val gameDate = game.dateTime.copy(
            year = game.date.year,
            month = game.date.month,
            dayOfMonth = day
        )
        val relativeDateTime = dateTimeUtils.getDateTimeAsRelativeLive(gameDate)
        // Each branch cuts the relative text at its last "at " and appends its own ending, so a
        // value such as "Tomorrow at 7:00 PM" becomes "Tomorrow TBA" for a TBD game; when "at " is
        // absent, the whole text is kept as the base.
        val dateTimeDisplay = if (game.isTBD) {
            val base = relativeDateTime.substringBeforeLast("at ")
            "${base}TBA"
        } else if (game.displayDateTime?.takeLast(7) == "All Day") {
            if (isToday) "Today All Day" else relativeDateTime.substringBeforeLast("at ") + "All Day"
        } else {
            // With no display time the full relative text is used; if the chosen text is empty,
            // ifEmpty falls back to the string form of dateTime.
            game.displayDateTime?.let { relativeDateTime.substringBeforeLast("at ") + "at $it" } ?: relativeDateTime
        }.ifEmpty { game.dateTime.toString() }

        return GameDetailHeroUiModel.Upcoming(
            id = game.id,
            previewImageUrl = game.previewImageUrl,
            displayDateTime = if (game.status == GameStatus.POSTPONED || game.status == GameStatus.CANCELED) {
                game.status.toString().uppercase()
            } else {
                dateTimeDisplay
            },
            gameTitle = mapMatchupTitle(game).uppercase(),
            gameCaption = mapGameCaptionText(game = game),
            tvImageUrl = game.tvImageUrl,
            radioStation = game.radioStation,
            shouldDisplayTicketCta = !game.ticketsLink.isNullOrEmpty(),
            ticketsLink = game.ticketsLink,
            listenLink = game.listenLink,
            watchLink = game.watchLink,
            liveStatslink = game.liveStats,
            secondaryActionText = additionalInfoText.uppercase(),
            isSecondaryActionClickable = game.additionalFiles.size > 1 || hasAdditionalFileUrl,
            additionalInfoText = game.noPlayText,
            liveFeeds = game.liveFeeds,
            tvNetwork = game.tvNetwork
        )
    }

    fun mapLiveHero(game: Game): GameDetailHeroUiModel.Live {
        val teamScores = mapTeamScores(game = game)
        // A single feed gets one play button. With zero or several feeds, the audio and video
        // buttons appear only if some feed has that media type, so zero feeds shows no button.
        val isSingleFeed = game.liveFeeds.size == 1

        return GameDetailHeroUiModel.Live(
            id = game.id,
            previewImageUrl = game.previewImageUrl,
            tvImageUrl = game.tvImageUrl,
            radioStation = game.radioStation,
            gameTitle = mapMatchupTitle(game),
            gameCaption = mapGameCaptionText(game = game),
            inProgressText = game.inProgressInfo,
            teamScores = teamScores,
            showPlayButton = isSingleFeed,
            showAudioButton = !isSingleFeed && game.liveFeeds.any { it.mediaType == MediaType.AUDIO },
            showVideoButton = !isSingleFeed && game.liveFeeds.any { it.mediaType == MediaType.VIDEO },
            tvNetwork = game.tvNetwork
        )
    }

    /**
     * Joins the short formatted date and the final label through the two-section caption template,
     * then uppercases the result.
     */
    fun mapCompletedHero(game: Game): GameDetailHeroUiModel.Completed {
        val caption = stringResolver.resolve(
            StringResource(
                id = "game_caption_two_sections",
                arrayOf(
                    dateTimeUtils.formatDate(game.date, DateFormat.DAY_SHORT_DATE),
                    stringResolver.resolve(StringResource("label_final", null))
                )
            )
        ).uppercase()

        // The recap button needs the recap to have a content URL, and the files button needs any
        // file to have a URL, which differs from the upcoming hero's clickability rule.
        return GameDetailHeroUiModel.Completed(
            id = game.id,
            dateCaption = caption,
            teamScores = mapTeamScores(game = game),
            previewImageUrl = game.previewImageUrl,
            showRecapButton = game.gameRecap?.contentUrl != null,
            boxscoreLink = game.boxscore,
            showAdditionalFilesButton = game.additionalFiles.any { it.url != null }
        )
    }

    /**
     * Home and away games use separate templates, each given the fixed team name first and the
     * opponent second.
     */
    fun mapMatchupTitle(game: Game): String {
        return if (game.location == GameLocation.AWAY) {
            stringResolver.resolve(
                StringResource("match_title_away", arrayOf("Riverton", game.opponent.name))
            ).uppercase()
        } else {
            stringResolver.resolve(
                StringResource("match_title_home", arrayOf("Riverton", game.opponent.name))
            ).uppercase()
        }
    }

    /**
     * A placement result gives one entry, named after the tournament or after the opponent when
     * the tournament is null or empty, and always marked as winner. A score result gives both
     * entries only when at least one score is non-empty. Any other result gives an empty list.
     */
    fun mapTeamScores(game: Game): List<TeamScore> {
        return when (val result = game.result) {
            is GameResult.Position -> listOf(
                TeamScore(
                    teamName = game.tournament.takeIf { !it.isNullOrEmpty() } ?: game.opponent.name,
                    score = result.result,
                    isWinner = true,
                    isPosition = true
                )
            )

            is GameResult.Score -> buildList {
                if (result.teamScore.isNotEmpty() || result.opponentScore.isNotEmpty()) {
                    // While the game is live, both entries are marked as winner; otherwise only
                    // the side matching WIN or LOSS is, and any other WinResult marks neither.
                    add(
                        TeamScore(
                            teamName = "Riverton",
                            score = result.teamScore,
                            isWinner = result.result == WinResult.WIN || game.isLive,
                            isPosition = false
                        )
                    )
                    add(
                        TeamScore(
                            teamName = game.opponent.name,
                            score = result.opponentScore,
                            isWinner = result.result == WinResult.LOSS || game.isLive,
                            isPosition = false
                        )
                    )
                }
            }

            else -> emptyList()
        }
    }
}
