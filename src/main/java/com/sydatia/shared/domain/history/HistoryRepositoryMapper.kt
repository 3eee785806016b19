/*
 * Turns the API history model into the opponent-history screen model. It appends five stat groups
 * in a fixed order: hero totals, longest streaks, home/away/conference records, victory margins
 * and first matchup. It also builds a date range from the earliest to the latest game and a
 * newest-first list of past games. Every label comes from the string resolver and is uppercased,
 * and missing values fall back to a nil label resolved once when the mapper is built. Score text
 * follows one rule: the first letter of the result status plus both scores when both are present,
 * otherwise the letter alone.
 */
package com.sydatia.shared.domain.history

import com.sydatia.shared.data.api.history.model.CurrentStreakApiModel
import com.sydatia.shared.data.api.history.model.HistoryApiModel
import com.sydatia.shared.data.api.history.model.PreviousGameResultsApiModel
import com.sydatia.shared.data.api.schedule.model.MatchLocationApiModel
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.history.model.GameStat
import com.sydatia.shared.domain.history.model.GameStatGroup
import com.sydatia.shared.domain.history.model.GameStatStyle
import com.sydatia.shared.domain.history.model.OpponentHistory
import com.sydatia.shared.domain.history.model.PreviousGameResult
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.DateTimeUtils

class HistoryRepositoryMapper(
    private val dateTimeUtils: DateTimeUtils,
    private val stringResolver: StringResolver,
) : BaseMapper() {

    /**
     * Resolved once when the mapper is constructed and reused by mapStreak and mapOrNil as the
     * placeholder for missing values.
     */
    private val nilValue = getStringUppercase(key = "general_nil_value")

    fun mapAggregateHistory(history: HistoryApiModel): OpponentHistory {
        val list = mutableListOf<GameStatGroup>()

        // Each add call appends exactly one group, so the call order here is the order the groups
        // appear in statGroups.
        addHeroStats(list = list, history = history)
        addStreakStats(list = list, history = history)
        addRecordStats(list = list, history = history)
        addMarginStats(list = list, history = history)
        addMatchupStats(list = list, history = history)

        // Sorted oldest first so that first() and last() give the start and end of the range;
        // mapPreviousGameResults sorts its own copy newest first.
        val previousGameResults = history.results.sortedBy { it.gameDate }

        // Both ends use SHORT_MONTH_DAY_YEAR and are joined as "<first> - <last>" before
        // uppercasing; with no games the range is blank.
        val dateRange = if (previousGameResults.isNotEmpty()) {
            val firstGame =
                dateTimeUtils.formatDateTime(
                    previousGameResults.first().gameDate,
                    DateFormat.SHORT_MONTH_DAY_YEAR,
                )
            val lastGame =
                dateTimeUtils.formatDateTime(
                    previousGameResults.last().gameDate,
                    DateFormat.SHORT_MONTH_DAY_YEAR,
                )
            "$firstGame - $lastGame"
        } else {
            ""
        }.uppercase()

        return OpponentHistory(
            statGroups = list,
            gameHistoryDateRange = dateRange,
            gameHistory = mapPreviousGameResults(previousGameResults),
        )
    }

    private fun addHeroStats(
        list: MutableList<GameStatGroup>,
        history: HistoryApiModel,
    ) {
        // The first two hero values come straight from the overall record totals; the third is the
        // current streak text from mapStreak.
        val heroGroup = GameStatGroup(
            style = GameStatStyle.HERO,
            stats = listOf(
                GameStat(
                    title = getStringUppercase("history_wins"),
                    result = history.allTotalRecords.win.toString(),
                    caption = null,
                ),
                GameStat(
                    title = getStringUppercase("history_losses"),
                    result = history.allTotalRecords.loss.toString(),
                    caption = null,
                ),
                GameStat(
                    title = getStringUppercase("history_streak"),
                    result = mapStreak(streak = history.currentStreak),
                    caption = null,
                ),
            ),
        )
        list.add(element = heroGroup)
    }

    private fun addStreakStats(
        list: MutableList<GameStatGroup>,
        history: HistoryApiModel,
    ) {
        val streakGroup = GameStatGroup(
            style = GameStatStyle.H1,
            stats = listOf(
                GameStat(
                    title = getStringUppercase("history_longest_winning_streak"),
                    result = history.longestStreaks.win.toString(),
                    caption = null,
                ),
                GameStat(
                    title = getStringUppercase("history_longest_losing_streak"),
                    result = history.longestStreaks.loss.toString(),
                    caption = null,
                ),
            ),
        )
        list.add(element = streakGroup)
    }

    private fun addRecordStats(
        list: MutableList<GameStatGroup>,
        history: HistoryApiModel,
    ) {
        val recordGroup = GameStatGroup(
            style = GameStatStyle.H1,
            stats = listOf(
                GameStat(
                    title = getStringUppercase("history_home_record"),
                    result = mapWinLoss(
                        win = history.homeRecords.win,
                        loss = history.homeRecords.loss,
                    ),
                    caption = null,
                ),
                GameStat(
                    title = getStringUppercase("history_away_record"),
                    result = mapWinLoss(
                        win = history.awayRecords.win,
                        loss = history.awayRecords.loss,
                    ),
                    caption = null,
                ),
                GameStat(
                    title = getStringUppercase("history_conf_record"),
                    result = mapWinLoss(
                        win = history.conferenceRecords.win,
                        loss = history.conferenceRecords.loss,
                    ),
                    caption = null,
                ),
            ),
        )
        list.add(element = recordGroup)
    }

    private fun addMarginStats(
        list: MutableList<GameStatGroup>,
        history: HistoryApiModel,
    ) {
        // Either margin game may be null, and mapOrNil then shows the nil label for both the score
        // and its date caption.
        val largestMargin = history.largestMarginOfVictory
        val smallestMargin = history.smallestMarginOfVictory

        val marginGroup = GameStatGroup(
            style = GameStatStyle.H2,
            stats = listOf(
                GameStat(
                    title = getStringUppercase("history_largest_margin"),
                    result = largestMargin.mapOrNil(transform = ::mapGameScore),
                    caption = largestMargin.mapOrNil(transform = ::mapGameDate),
                ),
                GameStat(
                    title = getStringUppercase("history_smallest_margin"),
                    result = smallestMargin.mapOrNil(transform = ::mapGameScore),
                    caption = smallestMargin.mapOrNil(transform = ::mapGameDate),
                ),
            ),
        )
        list.add(element = marginGroup)
    }

    private fun addMatchupStats(
        list: MutableList<GameStatGroup>,
        history: HistoryApiModel,
    ) {
        // This takes the last element of results as received, not of the sorted copy, so it is the
        // earliest game only when the API lists games newest first.
        val firstMatchup = history.results.lastOrNull()

        val matchupGroup = GameStatGroup(
            style = GameStatStyle.H2,
            stats = listOf(
                GameStat(
                    title = getStringUppercase("history_first_matchup"),
                    result = firstMatchup.mapOrNil {
                        // Builds the same text as mapGameScore, written inline here.
                        if (isTeamAndOpponentScoreValid(model = it)) {
                            val firstLetter = it.resultStatus.name.first()
                            val teamScore = it.resultTeamScore
                            val opponentScore = it.resultOpponentScore
                            "$firstLetter $teamScore - $opponentScore"
                        } else {
                            it.resultStatus.name.first().toString()
                        }
                    },
                    caption = firstMatchup.mapOrNil {
                        // The first-matchup caption uses LOCAL_DATE, like the margin captions,
                        // rather than the SHORT_MONTH_DAY_YEAR format used for the range and the
                        // game list.
                        dateTimeUtils.formatDateTime(
                            it.gameDate,
                            DateFormat.LOCAL_DATE,
                        )
                    },
                ),
            ),
        )
        list.add(element = matchupGroup)
    }

    private fun getStringUppercase(key: String): String {
        // Every label in this mapper passes through here, which is why all resolved text ends up
        // uppercased.
        return stringResolver.resolve(StringResource(key)).uppercase()
    }

    private fun mapPreviousGameResults(
        list: List<PreviousGameResultsApiModel>,
    ): List<PreviousGameResult> {
        // Newest first for display, whatever order the caller passes in.
        return list.sortedByDescending { it.gameDate }.map {
            // Only AWAY gets the "at" label; every other location indicator falls through to "vs".
            val locationLabel = when (it.gameLocationIndicator) {
                MatchLocationApiModel.AWAY -> getStringUppercase(
                    key = "general_at_label",
                )
                else -> getStringUppercase(key = "general_vs_label")
            }
            PreviousGameResult(
                id = UUID.randomUUIDAsString(),
                date = dateTimeUtils.formatDateTime(
                    dateTime = it.gameDate,
                    dateFormat = DateFormat.SHORT_MONTH_DAY_YEAR,
                ),
                location = "$locationLabel ${it.opponentName}",
                score = mapGameScore(model = it),
            )
        }
    }

    /**
     * Used for the margin captions, in LOCAL_DATE format.
     */
    private fun mapGameDate(model: PreviousGameResultsApiModel): String {
        return dateTimeUtils.formatDateTime(dateTime = model.gameDate, dateFormat = DateFormat.LOCAL_DATE)
    }

    private fun mapGameScore(model: PreviousGameResultsApiModel): String {
        // For example, a status whose name starts with W and scores "21" and "14" gives "W 21 -
        // 14"; if either score is missing, only "W" is returned.
        return if (isTeamAndOpponentScoreValid(model = model)) {
            "${model.resultStatus.name.first()} ${model.resultTeamScore} - ${model.resultOpponentScore}"
        } else {
            model.resultStatus.name.first().toString()
        }
    }

    private fun isTeamAndOpponentScoreValid(model: PreviousGameResultsApiModel): Boolean {
        // A score that is null or empty counts as missing, and both scores must be present for the
        // numbers to be shown.
        return !model.resultTeamScore.isNullOrEmpty() && !model.resultOpponentScore.isNullOrEmpty()
    }

    /**
     * For example, 7 wins and 3 losses give "7 - 3".
     */
    private fun mapWinLoss(win: Int, loss: Int): String {
        return "$win - $loss"
    }

    private fun mapStreak(streak: CurrentStreakApiModel): String {
        // Win, loss and tie are checked in that order, and the first positive count wins. For
        // example, win 0 and loss 3 give the loss label followed by 3. If every count is zero or
        // below, the nil label is shown.
        return when {
            streak.win > 0 -> {
                "${getStringUppercase(key = "general_win_label")} ${streak.win}"
            }
            streak.loss > 0 -> {
                "${getStringUppercase(key = "general_loss_label")} ${streak.loss}"
            }
            streak.tie > 0 -> {
                "${getStringUppercase(key = "general_tie_label")} ${streak.tie}"
            }
            else -> nilValue
        }
    }

    // Falls back to the nil label when there is no game to describe.
    private fun PreviousGameResultsApiModel?.mapOrNil(
        transform: (PreviousGameResultsApiModel) -> String,
    ): String {
        return this?.let(transform) ?: nilValue
    }
}
