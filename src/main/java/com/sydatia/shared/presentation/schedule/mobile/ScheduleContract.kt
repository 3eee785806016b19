/*
 * Drives the mobile schedule screen: the Store keeps a State of calendar weeks, the selected day
 * and the visible list of schedule items, turns each dispatched Action into state changes, and
 * emits SideEffects for navigation and ad refresh. On construction it builds the default weekly
 * calendar, picks the current week and today, fetches the toolbar and footer ad metas, loads
 * schedules for a six-week window and then shows today's items. Week and day changes reload
 * neighbouring weeks and re-derive the visible list with the location filter. The filter and
 * calendar buttons subscribe to event bus events before navigating away. The location filter and
 * both subscription jobs live outside State as mutable fields.
 */
package com.sydatia.shared.presentation.schedule.mobile

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.usecase.calendar.GetDefaultWeeklyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarWeekUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForWeeksUseCase
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.CalendarProvider
import com.sydatia.shared.core.Action as BaseAction
import com.sydatia.shared.core.Event as BaseEvent
import com.sydatia.shared.core.State as BaseState
import com.sydatia.shared.core.Store as BaseStore

import io.islandtime.Date
import io.islandtime.clock.now

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

interface ScheduleContract {
    /**
     * displayedWeekId and selectedDayId are ids looked up in calendarWeeks. inProgress starts
     * true, so loading shows until the first schedule load ends. showingAllUpcoming also starts
     * true, so filterTodayItems lists upcoming items from all weeks until a day is selected.
     */
    data class State(
        val inProgress: Boolean = true,
        val errorMessage: String? = null,
        val calendarWeeks: List<CalendarWeekUiModel> = emptyList(),
        val displayedWeekId: String? = null,
        val monthLabel: String? = null,
        val toolbarAdMeta: AdvertisementMeta? = null,
        val footerAdMeta: AdvertisementMeta? = null,
        val selectedDayId: String? = null,
        val contentList: List<ScheduleItemUiModel> = emptyList(),
        val shouldDisplayFilterBadge: Boolean = false,
        val filterBadgeText: String? = null,
        val showingAllUpcoming: Boolean = true,
        val selectedDayLabel: String? = null,
        val selectedMonthLabel: String? = null
    ) : BaseState

    sealed class Action : BaseAction {
        data class WeekDisplayed(val weekId: String) : Action()
        data class DaySelected(val day: CalendarDayUiModel.Day) : Action()
        data class SelectGame(val game: GamePreview) : Action()
        data class SelectSport(val sportId: Int) : Action()
        object ViewAllUpcoming : Action()
        object FilterActionClicked : Action()
        object CalendarActionClicked : Action()
        /**
         * Reloads only the displayed week, with no location filtering afterwards.
         */
        object ReloadCurrentWeek : Action()
    }

    /**
     * Navigate stays in the schedule flow and NavigateApp opens an app-level screen. RefreshAd is
     * sent after each day selection.
     */
    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class NavigateApp(val screen: AppScreen) : SideEffect()
        object RefreshAd : SideEffect()
    }

    /**
     * Calendar and ScheduleFilter carry this store's sourceId.
     */
    sealed class Screen {
        data class Calendar(val sourceId: String, val selectedDayId: String) : Screen()
        data class ScheduleFilter(val sourceId: String, val filter: GameLocation) : Screen()
        data class GameDetail(val gameId: String) : Screen()
    }

    class Store(
        private val errorHandler: ErrorHandler,
        internal val calendarProvider: CalendarProvider,
        private val eventBus: EventBus,
        private val getDefaultWeeklyCalendarUseCase: GetDefaultWeeklyCalendarUseCase,
        private val getSchedulesForWeeksUseCase: GetSchedulesForWeeksUseCase,
        private val getNextCalendarWeekUseCase: GetNextCalendarWeekUseCase,
        private val configRepository: ConfigRepository,
        private val adTargetingProvider: AdTargetingProvider,
        private val analyticsManager: AnalyticsManager,
        private val uiMapper: ScheduleUiMapper
    ) : BaseStore<State, Action, SideEffect>() {

        /**
         * Random per store instance; the same value goes to every Calendar and ScheduleFilter
         * screen this store opens.
         */
        internal val sourceId: String = UUID.randomUUIDAsString()
        /**
         * Set while a ScheduleFilterSelected subscription is running and reset to null by
         * unsubscribeToFilterEvents.
         */
        private var eventFilterJob: Job? = null

        private var eventCalendarJob: Job? = null
        /**
         * Not part of State. filterTodayItems and filterUpcomingScheduleItems read it, onFilterSet
         * sets it, and onViewAllUpcoming resets it to ALL.
         */
        internal var selectedFilter: GameLocation = GameLocation.ALL

        init {
            loadInitialData()
        }

        override fun initState(): State {
            return State()
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.WeekDisplayed -> onWeekDisplayed(action.weekId)
                is Action.DaySelected -> onDaySelected(action.day)
                is Action.SelectGame -> onGameSelected(action.game)
                is Action.SelectSport -> onSelectSport(action.sportId)
                is Action.ViewAllUpcoming -> onViewAllUpcoming()
                is Action.FilterActionClicked -> onFilterActionClicked()
                is Action.ReloadCurrentWeek -> onReloadCurrentWeek()
                is Action.CalendarActionClicked -> {
                    // The subscription starts before the navigation effect, so a date picked on
                    // the calendar screen is collected.
                    subscribeToCalendarEvents()
                    onCalendarActionClicked()
                }
            }
        }

        /**
         * Runs from init. Requires a week flagged isCurrentWeek that contains a Day with isToday,
         * and every week must be Mobile; otherwise first or the casts throw before any coroutine
         * starts.
         */
        fun loadInitialData() {
            val calendarWeeks = getDefaultWeeklyCalendarUseCase()
            val currentWeek = calendarWeeks.first { (it as CalendarWeekUiModel.Mobile).isCurrentWeek }
            val todayDay = (currentWeek as CalendarWeekUiModel.Mobile).days.first {
                it is CalendarDayUiModel.Day && it.isToday
            } as CalendarDayUiModel.Day
            val todayId = todayDay.id
            launch {
                // Only the first component of the returned meta is used, as the toolbar ad.
                val (presentedBy) =
                    configRepository.getAdvertisementMeta(AdvertisementType.PRESENTED_BY)
                val footerAdMeta = getFooterAdMeta()

                // The calendar, labels and ads are published before schedules load, so the week
                // strip shows at once while inProgress is still true.
                updateStateSafely {
                    it.copy(calendarWeeks = calendarWeeks, displayedWeekId = currentWeek.id, monthLabel = calendarProvider.getMonthName(currentWeek.startDate).uppercase(), toolbarAdMeta = presentedBy, footerAdMeta = footerAdMeta, selectedDayId = todayId)
                }

                val currentWeekIndex = calendarWeeks.indexOf(currentWeek)

                // End index is exclusive, so this is one week before the current one through four
                // after it. Example: current index 3 gives indices 2 to 7. Unlike onFilterSet,
                // nothing is clamped: the list needs a week before and four after the current one,
                // or subList throws.
                val weeksToLoad = calendarWeeks.subList(currentWeekIndex - 1, currentWeekIndex + 5)

                // Wait and join before setting selectedDay
                loadScheduleData(weeksToLoad).join()

                // Reads state again after join because loadScheduleData replaced the weeks with
                // their loaded copies.
                val currentWeekInState = currentState.calendarWeeks.first { it.id == currentState.displayedWeekId } as CalendarWeekUiModel.Mobile

                // With no content in the current week, contentList stays empty.
                if (!currentWeekInState.hasContent) {
                    return@launch
                }

                // Returns without a change when no day matches selectedDayId. A match that is not
                // a Day makes the cast throw.
                val todayItems = (currentWeekInState.days.find { it.id == currentState.selectedDayId } as CalendarDayUiModel.Day?)?.listItems ?: return@launch

                updateStateSafely {
                    it.copy(contentList = todayItems)
                }
            }
        }

        /**
         * Takes the MIXIN meta; a GoogleAd gets the schedule targeting params copied in, and any
         * other type or null is returned unchanged. The params are fetched in every case.
         */
        private suspend fun getFooterAdMeta(): AdvertisementMeta? {
            val (advertisementMeta: AdvertisementMeta?) =
                configRepository.getAdvertisementMeta(AdvertisementType.MIXIN)
            val adParams = adTargetingProvider.getScheduleAdParams()

            return if (advertisementMeta is AdvertisementMeta.GoogleAd) {
                advertisementMeta.copy(targetingParams = adParams)
            } else {
                advertisementMeta
            }
        }

        /**
         * Returns the Job so callers can join it, as loadInitialData does. Schedules are always
         * fetched with GameLocation.ALL. The location filter is applied locally afterwards, and
         * only when shouldFilterToday is true.
         */
        fun loadScheduleData(
            weeks: List<CalendarWeekUiModel>,
            shouldFilterToday: Boolean = false
        ): Job {
            return launch {
                // Loading is set before the snapshot below, with the filter badge of the current
                // filter; loading is cleared again when the load finishes or in handleError.
                updateStateSafely(ScheduleLabelUpdate(this@Store))

                // Errors go to handleError, and the list the use case returns is still merged
                // below.
                val updatedWeeks =
                    getSchedulesForWeeksUseCase.invoke(weeks, GameLocation.ALL) { error ->
                        handleError(error)
                    }

                // Merges into the weeks held in state at this moment, not into the weeks argument,
                // so only the ids that were loaded are replaced.
                val updatedStateList = currentState.calendarWeeks.toMutableList()

                updatedWeeks.forEach { updatedWeek ->
                    val i = updatedStateList.indexOfFirst { it.id == updatedWeek.id }
                    // Every loaded week id must already be in state; an unknown id gives index -1
                    // and the set throws.
                    updatedStateList[i] = updatedWeek
                }

                updateStateSafely {
                    it.copy(inProgress = false, calendarWeeks = updatedStateList)
                }

                if (shouldFilterToday) {
                    filterTodayItems()
                }
            }
        }

        fun onSelectSport(sportId: Int) {
            sideEffect(SideEffect.NavigateApp(AppScreen.Team(sportId)))
        }

        /**
         * Throws NoSuchElementException when displayedWeekId is null or matches no week.
         */
        fun onReloadCurrentWeek() {
            val week =
                currentState.calendarWeeks.first { it.id == currentState.displayedWeekId }
            loadScheduleData(listOf(week))
        }

        /**
         * Cancels any earlier subscription first, so only one filter collector runs at a time.
         */
        private fun subscribeToFilterEvents() {
            unsubscribeToFilterEvents()
            eventFilterJob = eventBus.events
                .filter { event -> event is BaseEvent.ScheduleFilterSelected }
                .onEach {
                    // Cannot be null: the filter above lets only ScheduleFilterSelected through.
                    FilterSelectedCollector(this).emit((it as? BaseEvent.ScheduleFilterSelected)!!)
                }.launchIn(this)
        }

        /**
         * Example with eight weeks: displayed index 0 loads subList(0, 5), and index 5 loads
         * subList(4, 8).
         */
        fun onFilterSet(filterSet: GameLocation) {
            selectedFilter = filterSet
            // Reloads the same six-week window as the initial load, clipped at the list ends.
            val currentWeekIndex =
                currentState.calendarWeeks.indexOfFirst { it.id == currentState.displayedWeekId }

            val weeksToFilter =
                currentState.calendarWeeks.subList(
                    (currentWeekIndex - 1).coerceAtLeast(0),
                    (currentWeekIndex + 5).coerceAtMost(currentState.calendarWeeks.size)
                )

            // true makes the load re-run filterTodayItems, so the new filter shows once the data
            // is in.
            loadScheduleData(weeksToFilter, true)
        }

        /**
         * A job that is already cancelled keeps its reference here.
         */
        internal fun unsubscribeToFilterEvents() {
            if (eventFilterJob != null && !(eventFilterJob)!!.isCancelled) {
                (eventFilterJob)!!.cancel()
                eventFilterJob = null
            }
        }

        fun onFilterActionClicked() {
            subscribeToFilterEvents()
            // Subscribes before navigating so the ScheduleFilterSelected event from the filter screen is
            // collected.
            sideEffect(SideEffect.Navigate(Screen.ScheduleFilter(sourceId, selectedFilter)))
        }

        /**
         * Flattens the days of all weeks and takes the last one whose id matches selectedDayId.
         * When showingAllUpcoming is true the list comes from getAllUpcomingEvents, otherwise from
         * that day's items. A location filter other than ALL is applied after that. Writes
         * currentState directly.
         */
        fun filterTodayItems() {
            val currentItemsTemp: CalendarDayUiModel? =
                currentState.calendarWeeks.map { calendarWeek -> (calendarWeek as CalendarWeekUiModel.Mobile).days }
                    .fold(mutableListOf<CalendarDayUiModel>()) { acc, calendarWeek ->
                        acc.addAll(calendarWeek)
                        acc
                    }
                    .lastOrNull { day -> day.id == currentState.selectedDayId }

            // With no matching day, contentList is left unchanged, even in all-upcoming mode.
            currentItemsTemp ?: return
            // A matching entry that is not a Day makes this cast throw.
            val fullList = (currentItemsTemp as CalendarDayUiModel.Day).listItems
            val listToShow = if (currentState.showingAllUpcoming) {
                getAllUpcomingEvents()
            } else {
                fullList
            }

            val filtered = if (selectedFilter != GameLocation.ALL) {
                filterUpcomingScheduleItems(listToShow)
            } else listToShow

            currentState = currentState.copy(
                contentList = filtered
            )
        }

        /**
         * Keeps only ScheduleGame items whose location equals selectedFilter, along with their
         * headers. It expects a DateHeader two places before a game and a SportHeader one place
         * before it. Example: [DateHeader, SportHeader, game1, game2] with both games matching.
         * game1 brings the two headers along. For game2, the item two places back is the
         * SportHeader, so a date header is mapped from game2's date and added only if no equal one
         * is present. The item one place back is game1, so no sport header is added for game2.
         */
        fun filterUpcomingScheduleItems(list: List<ScheduleItemUiModel>): List<ScheduleItemUiModel> {
            val newResult: MutableList<ScheduleItemUiModel> = mutableListOf()
            list.forEachIndexed { index, scheduleItemUiModel ->
                val scheduleGame = scheduleItemUiModel as? ScheduleItemUiModel.ScheduleGame
                if (scheduleGame == null || scheduleGame.game.location != selectedFilter) {
                    return@forEachIndexed
                } else {
                    val dateHeader = list.getOrNull(index - 2)
                    if (dateHeader is ScheduleItemUiModel.DateHeader) {
                        newResult.add(list[index - 2])
                    } else {
                        val mappedDateHeader =
                            uiMapper.mapScheduleItemToDateHeader(scheduleItemUiModel.date)
                        if (newResult.contains(mappedDateHeader).not()) newResult.add(
                            mappedDateHeader
                        )
                    }

                    val sportHeader = list.getOrNull(index - 1)
                    if (sportHeader is ScheduleItemUiModel.SportHeader) newResult.add(list[index - 1])
                    newResult.add(scheduleItemUiModel)
                }
            }
            return newResult
        }

        /**
         * A null selectedDayId is passed as an empty string.
         */
        private fun onCalendarActionClicked() {
            sideEffect(
                SideEffect.Navigate(
                    Screen.Calendar(
                        sourceId,
                        currentState.selectedDayId ?: ""
                    )
                )
            )
        }

        /**
         * Launched in the store's own scope. The collector receives this store.
         */
        fun subscribeToCalendarEvents() {
            eventCalendarJob = eventBus.events
                .filter { event -> event is BaseEvent.ScheduleDateSelected }
                .onEach {
                    CalendarDateSelectedCollector(this).emit((it as? BaseEvent.ScheduleDateSelected)!!)
                }.launchIn(this)
        }

        fun unsubscribeFromCalendarEvents() {
            if (eventCalendarJob != null && !eventCalendarJob!!.isCancelled) {
                eventCalendarJob!!.cancel()
                eventCalendarJob = null
            }
        }

        /**
         * Picks the first week whose startDate..endDate range contains the day and throws if none
         * does. Displaying that week reloads it and its neighbours before the day is selected.
         */
        fun onCalendarDaySelected(day: CalendarDayUiModel.Day) {
            val selectedWeek =
                currentState.calendarWeeks.first { day.rawDate in it.startDate..it.endDate }

            onWeekDisplayed(selectedWeek.id)
            onDaySelected(day)
        }

        /**
         * showingAllUpcoming is set to false before filterTodayItems runs, so the recomputed list
         * starts from this day's items and then gets the location filter.
         */
        private fun onDaySelected(day: CalendarDayUiModel.Day) {
            currentState = currentState.copy(
                selectedDayId = day.id,
                contentList = day.listItems,
                showingAllUpcoming = false,
                selectedDayLabel = parseSelectedDay(day.id),
                selectedMonthLabel = parseSelectedMonth(day.id)
            )
            filterTodayItems()
            sideEffect(SideEffect.RefreshAd)
        }

        /**
         * The filter is reset before the badge fields are computed, so shouldDisplayFilterBadge is
         * always false here and filterBadgeText is the first letter of ALL's name.
         */
        fun onViewAllUpcoming() {
            selectedFilter = GameLocation.ALL

            val upcomingEvents = getAllUpcomingEvents()

            currentState = currentState.copy(
                contentList = upcomingEvents,
                shouldDisplayFilterBadge = selectedFilter != GameLocation.ALL,
                filterBadgeText = selectedFilter.name.take(1).uppercase(),
                showingAllUpcoming = true
            )
        }

        /**
         * Joins the items of every Day across all loaded weeks; entries that are not a Day add
         * nothing. The list is then cut to items dated strictly after today, so today's own items
         * are dropped. Before each SportHeader, a date header mapped from its date is inserted if
         * an equal header is not already in the result.
         */
        fun getAllUpcomingEvents(): List<ScheduleItemUiModel> {
            val scheduleToFilter: List<ScheduleItemUiModel> =
                currentState.calendarWeeks.map { calendarWeek -> (calendarWeek as CalendarWeekUiModel.Mobile).days }
                    .fold(mutableListOf<CalendarDayUiModel>()) { acc, calendarWeek ->
                        acc.addAll(calendarWeek)
                        acc
                    }
                    .map { it as? CalendarDayUiModel.Day }
                    .map { it?.listItems.orEmpty() }
                    .fold(mutableListOf<ScheduleItemUiModel>()) { acc, calendarWeek ->
                        acc.addAll(calendarWeek)
                        acc
                    }
                    .filter { it.date > Date.now() }

            val result: MutableList<ScheduleItemUiModel> = mutableListOf()

            for (index in scheduleToFilter.indices) {
                val dateHeader =
                    uiMapper.mapScheduleItemToDateHeader(scheduleToFilter[index].date)

                if (scheduleToFilter[index] is ScheduleItemUiModel.SportHeader) {
                    if (result.contains(dateHeader).not()) result.add(dateHeader)
                }

                result.add(scheduleToFilter[index])
            }

            return result
        }

        /**
         * The analytics event is sent before the navigation effect, inside the same coroutine.
         */
        fun onGameSelected(game: GamePreview) {
            launch {
                analyticsManager.onEvent(
                    AnalyticsEvent.GameClicked(
                        contentId = game.id
                    )
                )
                sideEffect(
                    SideEffect.Navigate(
                        Screen.GameDetail(game.id)
                    )
                )
            }
        }

        /**
         * An unknown weekId makes the !! throw. Loads the week and whichever neighbours exist; for
         * example, index 0 loads weeks 0 and 1. After the load, filterTodayItems runs again.
         */
        fun onWeekDisplayed(weekId: String) {
            val currentWeeks = currentState.calendarWeeks
            val weekToDisplay = currentWeeks.firstOrNull { it.id == weekId }
            val monthLabel = calendarProvider.getMonthName(weekToDisplay!!.startDate).uppercase()

            currentState = currentState.copy(displayedWeekId = weekId, monthLabel = monthLabel)

            val indexOfSelectedWeek = currentWeeks.indexOfFirst { it.id == weekId }

            val weekBefore = indexOfSelectedWeek - 1
            val weekAfter = indexOfSelectedWeek + 1

            val weeksToLoad: MutableList<CalendarWeekUiModel> = mutableListOf()

            if (weekBefore in currentWeeks.indices) {
                weeksToLoad.add(currentWeeks[weekBefore])
            }

            if (indexOfSelectedWeek in currentWeeks.indices) {
                weeksToLoad.add(currentWeeks[indexOfSelectedWeek])
            }

            if (weekAfter in currentWeeks.indices) {
                weeksToLoad.add(currentWeeks[weekAfter])
            }

            if (weeksToLoad.isNotEmpty()) {
                loadScheduleData(weeksToLoad, true)
            }
        }

        /**
         * Clears loading and stores the mapped message. Called from the schedule use case's error
         * callback.
         */
        internal fun handleError(error: RepositoryError) {
            currentState = currentState.copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(error))
        }

        /**
         * Returns the last dot-separated segment of the id. Example: "a.3.14" gives "14", and an
         * id with no dots comes back whole.
         */
        fun parseSelectedDay(selectedDay: String?): String? {
            return selectedDay?.split(".")?.last()
        }

        /**
         * Needs at least three segments and reads the second as a month number without a leading
         * zero. Example: "a.3.14" gives "MAR", while "a.03.14" and any value outside 1 to 12 give
         * null.
         */
        fun parseSelectedMonth(selectedDay: String?): String? {
            val monthSegment = selectedDay?.split(".") ?: return null
            if (monthSegment.size <= 2) return null

            return when (monthSegment[1]) {
                "1" -> "JAN"
                "2" -> "FEB"
                "3" -> "MAR"
                "4" -> "APR"
                "5" -> "MAY"
                "6" -> "JUN"
                "7" -> "JUL"
                "8" -> "AUG"
                "9" -> "SEP"
                "10" -> "OCT"
                "11" -> "NOV"
                "12" -> "DEC"
                else -> null
            }
        }
    }
}
