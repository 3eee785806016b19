/*
 * Turns date ranges and game previews into TV schedule UI models. mapDateRangeAsWeeks builds empty
 * week shells, and mapGamesForWeek later fills one of them. It groups the games into dated
 * sections through mapGamesToUiModels, narrows the week's bounds to the given month and keeps only
 * the items inside the chosen range. Month models carry only labels and the range, and
 * mapGamesForMonth returns them untouched.
 */
package com.sydatia.shared.presentation.schedule.tv

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.CalendarProvider
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils

import io.islandtime.Date
import io.islandtime.YearMonth
import io.islandtime.format.TextStyle
import io.islandtime.ranges.DateRange

class ScheduleTvUiMapper(override val dateTimeProvider: DateTimeProvider,
  override val calendarProvider: CalendarProvider,
  override val dateTimeUtils: DateTimeUtils,
  override val stringResolver: StringResolver
) : ScheduleUiMapper {
  /**
   * Each range becomes a Tv week with a new random id, both boolean flags false and no items, so
   * ids differ on every call.
   */
  override fun mapDateRangeAsWeeks(
    range: List<DateRange>
  ): List<CalendarWeekUiModel> = range.map { dateRange ->
    CalendarWeekUiModel.Tv(
      UUID.randomUUIDAsString(),
      false,
      dateRange.first,
      dateRange.last,
      dateTimeProvider.getYearWeekNumber(dateRange.first),
      false,
      emptyList()
    )
  }

  override fun mapDateRangeAsMonth(range: DateRange, selectedDayId: String): CalendarMonthUiModel =
    CalendarMonthUiModel(
      id = UUID.randomUUIDAsString(),
      monthLabel = calendarProvider.getMonthName(range.first, TextStyle.FULL),
      dayLabels = calendarProvider.getWeekdayLabels(),
      days = listOf(),
      hasData = false,
      dateRange = range
    )

  override fun mapGamesForWeek(
    week: CalendarWeekUiModel,
    games: List<GamePreview>,
    gameLocationFilter: GameLocation,
    month: YearMonth?,
    loadFailed: Boolean
  ): CalendarWeekUiModel {
    val items = mapGamesToUiModels(games)

    // A given month's bounds take precedence over the week's own bounds for both the range and the
    // clamping below.
    val startDate = month?.startDate ?: week.startDate
    val endDate = month?.endDate ?: week.endDate

    val dateRange = startDate..endDate

    return when (week) {
      is CalendarWeekUiModel.Tv -> {
        // This narrows the week to its overlap with the month. For example, week Mar 29–Apr 4 with
        // month April gives start Apr 1 and end Apr 4.
        val start =
          if (startDate > week.startDate) startDate
          else week.startDate

        val end =
          if (endDate < week.endDate) endDate
          else week.endDate

        // Items are matched against dateRange, the month's range when one is given, not against
        // the clamped start..end.
        val itemsForWeek = items.filter { it.date in dateRange }

        week.copy(
          hasContent = true,
          startDate = start,
          endDate = end,
          listItems = itemsForWeek
        )
      }

      // Non-tv weeks are returned unchanged
      else -> week
    }
  }

  override fun mapGamesToUiModels(games: List<GamePreview>): List<ScheduleItemUiModel> {
    if(games.isEmpty()) return emptyList()


    // buildMap keeps insertion order, so days are grouped in the order their first game appears.
    val gamesByDay = buildMap<Date, MutableList<GamePreview>> {
      games.forEach { game ->
        getOrPut(game.date) { mutableListOf() }.add(game)
      }
    }

    val items = buildList<ScheduleItemUiModel> {
      gamesByDay.forEach { entry ->
        addAll(
          buildList<ScheduleItemUiModel> {
            // Each day contributes its header first, then its games ordered by sport name.
            add(ScheduleItemUiModel.DateHeader(
              date = entry.key,
              displayDate = getDateLabel(entry.key)
            ))
            addAll(
              entry.value
                .map(::mapGame)
                .sortedBy { it.game.sport.name }
            )
          }
        )
      }
    }

    // sortedByDescending is stable, so newest days come first and items with equal dates keep
    // their header-first order.
    return items.sortedByDescending { it.date }
  }

  // The tv schedule has no month calendar, so the month is returned unchanged
  override fun mapGamesForMonth(
    month: CalendarMonthUiModel,
    games: List<GamePreview>,
    selectedDayId: String
  ): CalendarMonthUiModel = month

  fun getDateLabel(date: Date): String =
    dateTimeUtils.formatRelativeDate(date, true)
}
