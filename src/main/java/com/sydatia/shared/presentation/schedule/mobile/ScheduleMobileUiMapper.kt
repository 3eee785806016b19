/*
 * Builds the mobile calendar UI models (months, weeks and their days) and each day's schedule list
 * from date ranges and game previews. Months and weeks are first built as empty skeletons with no
 * games (hasData or hasContent false); mapGamesForMonth and mapGamesForWeek later rebuild their
 * days once games are known. Every path goes through generateUiModelsForDateRange, which walks the
 * dates in order, inserts month labels or leading and trailing placeholders, and gives each day a
 * result summary and a sport-grouped item list. Day ids come from calendarProvider and are matched
 * against selectedDayId, while month, week, placeholder and label ids are new random UUIDs on
 * every call.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.GameResult
import com.sydatia.shared.domain.schedule.model.WinResult
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.CalendarProvider
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils
import com.sydatia.shared.utils.datetime.getWeekLetter
import com.sydatia.shared.utils.orZero
import io.islandtime.Date
import io.islandtime.YearMonth
import io.islandtime.format.TextStyle
import io.islandtime.ranges.DateRange

/**
 * Holds no state of its own; every result is derived from the arguments plus the injected
 * providers, including the current time.
 */
internal class ScheduleMobileUiMapper(
    override val dateTimeProvider: DateTimeProvider,
    override val calendarProvider: CalendarProvider,
    override val dateTimeUtils: DateTimeUtils,
    override val stringResolver: StringResolver
) : ScheduleUiMapper {
    override fun mapDateRangeAsMonth(
        range: DateRange,
        selectedDayId: String
    ): CalendarMonthUiModel {
        // Placeholders pad the grid out to whole weeks, and month labels are off because the month
        // carries its own header label.
        val days = generateUiModelsForDateRange(
            dateRange = range,
            games = emptyList(),
            includeGames = true,
            showMonthLabels = false,
            includePlaceholders = true,
            selectedDayId = selectedDayId
        )

        // A fresh random id is made on each call, so mapping the same range twice gives two months
        // with different ids.
        return CalendarMonthUiModel(
            id = UUID.randomUUIDAsString(),
            monthLabel = calendarProvider.getMonthYearLabel(
                range.first,
                TextStyle.FULL
            ),
            dayLabels = calendarProvider.getWeekdayLabels(),
            days = days,
            hasData = false,
            dateRange = range
        )
    }

    /**
     * Produces one week per range, with no placeholders, since each range is shown as its own row.
     */
    override fun mapDateRangeAsWeeks(range: List<DateRange>): List<CalendarWeekUiModel> =
        range.map { dateRange ->
            val weekDays = generateUiModelsForDateRange(
                dateRange = dateRange,
                games = emptyList(),
                includeGames = true,
                showMonthLabels = true,
                includePlaceholders = false
            )
            val isCurrentWeek =
                dateTimeProvider.isCurrentlyInRange(dateRange.start, dateRange.last)

            // hasContent false marks the week as a skeleton until mapGamesForWeek fills it.
            CalendarWeekUiModel.Mobile(
                id = UUID.randomUUIDAsString(),
                hasContent = false,
                startDate = dateRange.first,
                endDate = dateRange.last,
                yearWeek = dateTimeProvider.getYearWeekNumber(dateRange.first),
                loadFailed = false,
                isCurrentWeek = isCurrentWeek,
                days = weekDays
            )
        }

    override fun mapGamesForWeek(
        week: CalendarWeekUiModel,
        games: List<GamePreview>,
        gameLocationFilter: GameLocation,
        selectedMonth: YearMonth?,
        loadFailed: Boolean
    ): CalendarWeekUiModel {
        // The range is rebuilt from the stored start and end dates, and no selectedDayId is
        // passed, so no day in the result is selected.
        val days = generateUiModelsForDateRange(
            week.startDate..week.endDate,
            games,
            includeGames = true,
            showMonthLabels = true,
            includePlaceholders = false
        )

        // Only the Mobile variant is updated; any other variant comes back unchanged and the games
        // are dropped.
        return if (week is CalendarWeekUiModel.Mobile)
            week.copy(
                hasContent = true,
                loadFailed = loadFailed,
                days = days,
                appliedFilter = gameLocationFilter
            )
        else
            week
    }

    override fun mapGamesForMonth(
        month: CalendarMonthUiModel,
        games: List<GamePreview>,
        selectedDayId: String
    ): CalendarMonthUiModel {
        // selectedDayId is passed again so the selection survives the rebuild with games.
        val days =
            generateUiModelsForDateRange(
                month.dateRange,
                games,
                includeGames = true,
                showMonthLabels = false,
                includePlaceholders = true,
                selectedDayId = selectedDayId
            )

        // copy keeps the month's id, labels and range and replaces only the days.
        return month.copy(
            hasData = true,
            days = days
        )
    }

    override fun mapGamesToUiModels(games: List<GamePreview>): List<ScheduleItemUiModel> {
        if (games.isEmpty()) return emptyList()

        // For example, a TBA game at 18:00 sorts before a 09:00 game; games with the same rank are
        // ordered by ascending startDateTime.
        val sortedGames = games.sortedWith(
            compareBy({ game ->
                // All Day/TBA games first, then by start time
                when (game.displayTime) {
                    "All Day", "TBA" -> 0
                    else -> 1
                }
            }, { game -> game.startDateTime })
        )

        // Groups runs of consecutive games that share a sport, not every game of a sport. Sorted
        // sports A, A, B, A give groups 0:[A,A], 1:[B], 2:[A], so sport A gets two headers.
        val groupedGames = mutableMapOf<Int, List<GamePreview>>()
        var sportsGroupNumber = 0
        val list = mutableListOf<GamePreview>()
        sortedGames.forEach { game ->
            if (list.isEmpty()) {
                list.add(game)
            } else {
                val latestGame = list.last()
                if (latestGame.sport == game.sport) {
                    list.add(game)
                } else {
                    // toList copies the run because the same list is cleared and reused for the
                    // next run.
                    groupedGames[sportsGroupNumber] = list.toList()

                    sportsGroupNumber += 1
                    list.clear()
                    list.add(game)
                }
            }
        }
        // Stores the final run, which the loop never closes because no sport change follows it.
        if (list.isNotEmpty()) {
            groupedGames[sportsGroupNumber] = list.toList()
        }

        // mutableMapOf keeps insertion order, so groups come out in sorted order, each as a header
        // followed by its games.
        return groupedGames.entries.flatMap { (_, value) ->
            val sport = value.first().sport

            // The header date comes from the first game of the unsorted input, so every header in
            // one call carries the same date.
            listOf(
                ScheduleItemUiModel.SportHeader(
                    date = games.first().date,
                    id = sport.id,
                    name = sport.name,
                    shortName = sport.shortName,
                    sportIcon = SportIconProvider.getIcon(sport.name, sport.shortName)
                )
            ) + value.map { mapGame(it) }
        }
    }

    /**
     * Turns each date into a Day model, adding month labels before days whose month differs from
     * the previous date and, if asked, placeholders around the range.
     */
    fun generateUiModelsForDateRange(
        dateRange: DateRange,
        games: List<GamePreview>,
        includeGames: Boolean = true,
        showMonthLabels: Boolean = true,
        includePlaceholders: Boolean = false,
        selectedDayId: String? = null
    ): List<CalendarDayUiModel> {

        val result = mutableListOf<CalendarDayUiModel>()
        val dateList = dateRange.toList()

        // Games are bucketed by the calendar date of startDateTime; a date with no games gets an
        // empty list.
        val gamesByDate = games.groupBy { it.startDateTime.date }

        dateList.forEachIndexed { index, date ->
            val gamesForDay = gamesByDate[date].orEmpty()
            // Summary text shown for the day, such as a win-loss count, a game count or "-".
            val result1 = mapGameResults(gamesForDay)
            val uiGames = if (includeGames) mapGamesToUiModels(gamesForDay) else listOf()
            // For the first date the previous month is its own month, so no month label can appear
            // before it.
            val lastMonth = if (index == 0) date.month.number else dateList[index - 1].month.number
            // The current time is read once per date.
            val isCurrentDay = dateTimeProvider.now().date == date
            val dayId = calendarProvider.getDateId(date)
            // Index 0 is checked first, so a one-day range takes the first branch and gets only
            // leading placeholders and no month label.
            when (index) {
                0 -> { // first
                    if (includePlaceholders) {
                        result += getPlaceholders(date, startOfRange = true)
                    }
                    result += CalendarDayUiModel.Day(
                        id = dayId,
                        rawDate = date,
                        dayLabel = date.getWeekLetter(),
                        dateLabel = date.dayOfMonth.toString(),
                        gameResult = result1,
                        listItems = uiGames,
                        isToday = isCurrentDay,
                        isSelected = selectedDayId == dayId
                    )
                }

                // A label is added before the last day only when its month differs from the date
                // before it.
                dateList.lastIndex -> { // last
                    val monthLabel = getMonthLabel(date.month.number, lastMonth, date)
                    if (showMonthLabels && monthLabel != null) result += monthLabel

                    result += CalendarDayUiModel.Day(
                        id = dayId,
                        rawDate = date,
                        dayLabel = date.getWeekLetter(),
                        dateLabel = date.dayOfMonth.toString(),
                        gameResult = result1,
                        listItems = uiGames,
                        isToday = isCurrentDay,
                        isSelected = selectedDayId == dayId
                    )
                    // Trailing placeholders follow the last day so the final grid row is filled.
                    if (includePlaceholders) {
                        result += getPlaceholders(date, startOfRange = false)
                    }
                }

                else -> { // middle
                    val monthLabel = getMonthLabel(date.month.number, lastMonth, date)
                    if (showMonthLabels && monthLabel != null) result += monthLabel

                    result += CalendarDayUiModel.Day(
                        id = dayId,
                        rawDate = date,
                        dayLabel = date.getWeekLetter(),
                        dateLabel = date.dayOfMonth.toString(),
                        gameResult = result1,
                        listItems = uiGames,
                        isToday = isCurrentDay,
                        isSelected = selectedDayId == dayId
                    )
                }
            }
        }

        return result
    }

    /**
     * Counts blank cells from the day-of-week number. At the start of a range, day number 3 gives
     * 2 leading cells; at the end, day number 5 gives 7 - 5 = 2 trailing cells.
     */
    fun getPlaceholders(date: Date, startOfRange: Boolean): List<CalendarDayUiModel.Placeholder> {
        val itemsToFill =
            if (startOfRange) {
                dateTimeProvider.getDayOfWeekNumber(date) - 1
            } else {
                7 - dateTimeProvider.getDayOfWeekNumber(date)
            }
        // When the count is 0, 1..0 is empty and no placeholders are returned.
        return (1..itemsToFill).map {
            CalendarDayUiModel.Placeholder(UUID.randomUUIDAsString())
        }
    }

    /**
     * Compares month numbers only, so the same month number in different years does not produce a
     * label.
     */
    fun getMonthLabel(
        currentMonth: Int,
        previousMonth: Int,
        date: Date
    ): CalendarDayUiModel.MonthLabel? =
        if (currentMonth != previousMonth)
            CalendarDayUiModel.MonthLabel(
                id = UUID.randomUUIDAsString(),
                name = calendarProvider.getMonthName(date)
            )
        else null

    /**
     * For example, results WIN, WIN, LOSS and None give "2 - 1"; only None results give their
     * count, such as "3"; no games gives "-".
     */
    fun mapGameResults(gamesForDay: List<GamePreview>): String {
        val wins = gamesForDay.filter {
            it.result is GameResult.Score
        }
        val games = gamesForDay.filter { it.result is GameResult.None }
        // Score results other than WIN or LOSS still select this branch but are not counted in
        // either number.
        return if (wins.isNotEmpty()) {
            val grouped = wins.groupBy {
                (it.result as GameResult.Score).result
            }
            "${grouped[WinResult.WIN]?.size.orZero()} - ${grouped[WinResult.LOSS]?.size.orZero()}"
        } else if (games.isNotEmpty()) {
            "${games.size}"
        } else {
            "-"
        }
    }
}
