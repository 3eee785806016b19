/*
 * Turns domain game previews into schedule UI models: calendar weeks and months, flat lists with
 * date headers, and per-game rows with result text. The interface gives default bodies for the
 * week-range split, the headers, the game rows and the result text. Implementers supply the week,
 * month and range mappings, and the four helpers the default methods read through properties.
 * mapGamesForWeekRange cuts the games down to each week's bounds and passes each slice to
 * mapGamesForWeek. mapGamesToUiModelsByDate and mapGame build each row's result through
 * mapGameResult, which first asks mapGameResultPrefix for the label.
 */
package com.sydatia.shared.presentation.schedule

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.GameResult
import com.sydatia.shared.domain.schedule.model.WinResult
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.utils.datetime.CalendarProvider
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils
import io.islandtime.Date
import io.islandtime.DateTime
import io.islandtime.YearMonth
import io.islandtime.ranges.DateRange
import org.koin.core.component.KoinComponent

interface ScheduleUiMapper: KoinComponent {
    /**
     * None of these four helpers has a default, so every implementer must provide them; the
     * default methods below use only dateTimeUtils for formatting and stringResolver for text.
     */
    val dateTimeProvider: DateTimeProvider
    val calendarProvider: CalendarProvider
    val dateTimeUtils: DateTimeUtils
    val stringResolver: StringResolver

    fun mapGamesForWeek(
        model: CalendarWeekUiModel,
        gamePreviews: List<GamePreview>,
        gameLocationFilter: GameLocation,
        month: YearMonth? = null,
        loadFailed: Boolean
    ): CalendarWeekUiModel

    /**
     * Maps each [CalendarWeekUiModel] in [weeks] with only the [games] whose dates fall
     * within that week
     */
    fun mapGamesForWeekRange(
        weeks: List<CalendarWeekUiModel>,
        games: List<GamePreview>,
        gameLocationFilter: GameLocation,
        month: YearMonth? = null,
        loadFailed: Boolean
    ): List<CalendarWeekUiModel> {
        // Both bounds are inclusive, so a game on a week's first or last day lands in that week,
        // and weeks whose ranges overlap would each receive it. The result has one entry per week,
        // in the same order.
        return weeks.map { calendarWeekModel ->
            // filter out all games not within this week's bounds
            val calendarWeekGames = games.filter {
                it.date >= calendarWeekModel.startDate && it.date <= calendarWeekModel.endDate
            }
            mapGamesForWeek(
                calendarWeekModel,
                calendarWeekGames,
                gameLocationFilter,
                month,
                loadFailed
            )
        }
    }

    fun mapDateRangeAsMonth(range: DateRange, selectedDayId: String): CalendarMonthUiModel

    fun mapGamesForMonth(
        month: CalendarMonthUiModel,
        games: List<GamePreview>,
        selectedDayId: String
    ): CalendarMonthUiModel

    fun mapDateRangeAsWeeks(ranges: List<DateRange>): List<CalendarWeekUiModel>

    fun mapGamesToUiModels(games: List<GamePreview>): List<ScheduleItemUiModel>

    /**
     * resolves the result text shown for a game, or null when there is no result
     */
    private fun mapGameResult(result: GameResult): String? {
        // The prefix is computed up front for every result, though the None and in-progress
        // branches never use it.
        val prefix = mapGameResultPrefix(result)
        return when (result) {
            is GameResult.None -> null
            is GameResult.Position -> {
                stringResolver.resolve(StringResource("completed_game_placement_result", arrayOf(prefix, result.result)))
            }
            is GameResult.Score -> {
                // WIN, LOSS and DRAW fall to the else branch, which joins the prefix, team score,
                // a dash, the opponent score and any note. With scores 3 and 1 and no note, the
                // joined string ends in a space, and trimEnd drops it so the text ends in "3 - 1".
                when (result.result) {
                    WinResult.NONE -> {
                        // A score with no winner shows only a non-empty post-score note if there
                        // is one, otherwise just the placement label, with no numbers.
                        if (!result.postScoreInfo.isNullOrEmpty()) result.postScoreInfo else prefix
                    }
                    WinResult.IN_PROGRESS -> {
                        // In-progress games show the two scores through the resource string, with
                        // no win or loss prefix.
                        stringResolver.resolve(StringResource("in_progress_game_score_result", arrayOf(result.teamScore, result.opponentScore)))
                    }
                    else -> {
                        "$prefix ${result.teamScore} - ${result.opponentScore} ${result.postScoreInfo.orEmpty()}".trimEnd()
                    }
                }
            }
        }
    }

    /**
     * Helper function to return only the prefix string for a given result
     */
    private fun mapGameResultPrefix(result: GameResult):String {
        return when (result) {
            is GameResult.None -> {""}
            is GameResult.Position -> {stringResolver.resolve(StringResource("label_placement_prefix", null))}
            is GameResult.Score -> {
                // Any value other than the four named here, IN_PROGRESS included, gets an empty
                // prefix.
                when (result.result) {
                    WinResult.WIN -> {stringResolver.resolve(StringResource("label_win_prefix", null))}
                    WinResult.LOSS -> {stringResolver.resolve(StringResource("label_loss_prefix", null))}
                    WinResult.DRAW -> {stringResolver.resolve(StringResource("label_tie_prefix", null))}
                    WinResult.NONE -> {stringResolver.resolve(StringResource("label_placement_prefix", null))}
                    else -> ""
                }
            }
        }
    }

    /**
     * Always uses the single-date format, unlike returnDateHeader, which can show a span of days.
     */
    fun mapScheduleItemToDateHeader(date:Date) : ScheduleItemUiModel.DateHeader{
        return ScheduleItemUiModel.DateHeader(
            date = date,
            displayDate = dateTimeUtils.formatDate(date, dateFormat = DateFormat.SHORT_MONTH_DAY_YEAR)
        )
    }

    /**
     * map domain [GamePreview]s to [ScheduleItemUiModel]s
     */
    fun mapGamesToUiModelsByDate(games: List<GamePreview>): List<ScheduleItemUiModel> {
        // An empty input returns at once, before any sorting or grouping.
        if (games.isEmpty()) return emptyList()

        // group by start date time
        return games.sortedBy { it.date }
            .groupBy {
                // Sorting first keeps the groups in date order. The flatMap still puts a header
                // before each game, so two games with one start time give two headers for the same
                // date.
                it.startDateTime
            }.flatMap { (date, games) ->
                games.flatMap { game ->
                    listOf(
                        ScheduleItemUiModel.DateHeader(
                            date = game.date,// date header uses the game's date as id
                            displayDate =returnDateHeader(game.startDateTime, game.endDateTime)
                        ),
                        mapGame(game)
                    )
                }
            }

    }

    /**
     * For example, a game that ends two days after it starts shows the start date as short month
     * and day, then " - ", then the end date with its year.
     */
    fun returnDateHeader(start:DateTime, end:DateTime):String {
        // This compares dates, not full date-times, so a game starting and ending at different
        // times on the same day shows a single date.
        return if (end.date != start.date) {
            // multi day game format
            dateTimeUtils.formatDate(start.date,dateFormat = DateFormat.SHORT_MONTH_DAY) + " - " + dateTimeUtils.formatDate(
                end.date,dateFormat = DateFormat.SHORT_MONTH_DAY_YEAR
            )
        } else dateTimeUtils.formatDate(start.date, dateFormat = DateFormat.SHORT_MONTH_DAY_YEAR)
    }

    /**
     * The arguments are positional, so their order must match the ScheduleGame constructor. Any
     * location other than AWAY shows "VS". Only spaces are encoded in the logo URL; other
     * characters pass through as they are.
     */
    fun mapGame(game: GamePreview): ScheduleItemUiModel.ScheduleGame {
        return ScheduleItemUiModel.ScheduleGame(
            game.date,
            game,
            if (game.location == GameLocation.AWAY) "@" else "VS",
            // encode spaces so the logo url stays valid
            game.opponent.logoUrl.replace(" ", "%20"),
            game.opponent.name,
            game.opponent.prefix,
            game.tournament,
            game.displayTime,
            mapGameResult(game.result),
            game.gamePromotionName,
            game.hasVideoStream,
            game.hasAudioStream,
            game.isLive,
            game.hasTicketInfo,
            game.hasStatsInfo,
            game.status,
            game.endDateTime
        )
    }

}
