/*
 * Holds the state, actions, navigation targets and side effects of a TV schedule screen, plus a
 * Store that loads one month of weekly schedules and lets the user step between the weeks. When it
 * is built, the Store asks for the month's calendar weeks, loads their schedules into
 * monthlySchedule, and shows today's week if the selected month is the current one, otherwise the
 * first week. Week steps work only on that cached list, and updateWeek recomputes the label and
 * the previous/next flags. Month and sport choices come back as bus events tagged with this
 * store's sourceId, and only those replies trigger a refetch.
 */
package com.sydatia.shared.presentation.schedule.tv

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.TvScheduleEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.datetime.DateFormat
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarWeekUiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.usecase.calendar.GetDefaultWeeklyCalendarUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForWeeksUseCase
import com.sydatia.shared.utils.UUID
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils

import io.islandtime.YearMonth
import io.islandtime.toYearMonth

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Suppress(
    "SpreadOperator",
    "LongParameterList",
)
interface TvScheduleContract {
    /**
     * The week-navigation flags and durationLabel have no defaults, so initState has to supply
     * them.
     */
    data class State(
        val inProgress: Boolean = false,
        val selectedSport: SportUiModel? = null,
        val schedule: CalendarWeekUiModel? = null,
        val errorMessage: String? = null,
        val isPreviousWeekEnabled: Boolean,
        val isNextWeekEnabled: Boolean,
        val durationLabel: String,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        object Retry : Action()
        object ChangeMonthSelected : Action()
        data class MatchSelected(val id: String) : Action()
        object NextWeekSelected : Action()
        object PreviousWeekSelected : Action()
        object ResetToCurrentWeekSelected : Action()
        object SportFilterSelected : Action()
    }

    sealed class Screen {
        data class MatchPreview(val gameId: String) : Screen()
        data class MonthSelection(
            val sourceId: String,
            val currentMonth: YearMonth,
        ) : Screen()
        data class SportSelection(
            val sourceId: String,
            val currentSport: String?,
        ) : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        object Dismiss : SideEffect()
    }

    /**
     * sourceId defaults to a random UUID string; it is sent out with the selection screens and
     * matched against incoming bus events.
     */
    class Store(
        private val dateTimeProvider: DateTimeProvider,
        private val dateTimeUtils: DateTimeUtils,
        private val bus: EventBus,
        private val getWeeks: GetDefaultWeeklyCalendarUseCase,
        private val getSchedules: GetSchedulesForWeeksUseCase,
        private val errorHandler: ErrorHandler,
        private val sourceId: String = UUID.randomUUIDAsString(),
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Starts as the month of the provider's current time; bus events and resetToCurrentWeek
         * change it, and each change is followed by fetchData.
         */
        private var selectedMonth = dateTimeProvider.now().toYearMonth()
        private val gameLocationFilter: GameLocation = GameLocation.ALL
        override fun initState() = State(
            inProgress = false,
            selectedSport = null,
            isPreviousWeekEnabled = false,
            isNextWeekEnabled = false,
            durationLabel = "",
        )
        /**
         * The selected month's weeks in the order getSchedules returns them; positions in this
         * list decide which week-step buttons are enabled.
         */
        private var monthlySchedule: List<CalendarWeekUiModel> = emptyList()

        /**
         * Both calls launch coroutines, so the bus subscription and the first load start as soon
         * as the store is constructed.
         */
        init {
            subscribeToBusEvents()
            fetchData()
        }

        private fun fetchData() {
            launch {
                // Clearing errorMessage here keeps a Retry from showing the previous failure while
                // the new load runs.
                currentState = currentState.copy(inProgress = true, errorMessage = null)
                val weeks = getWeeks(
                    start = selectedMonth.startDate,
                    end = selectedMonth.endDate,
                )
                // sportId is read from the state at call time, so a sport stored in state just
                // before fetchData is applied; load failures go to onLoadFailed.
                monthlySchedule =
                    getSchedules(
                        weeks = weeks,
                        location = gameLocationFilter,
                        today = selectedMonth,
                        sportId = currentState.selectedSport?.id,
                        onError = ::onLoadFailed,
                    )
                val date = dateTimeProvider.now().date
                // For the current month this is the week whose startDate..endDate contains today,
                // otherwise the first week; either can be null, which updateWeek accepts.
                val currentWeek =
                    if (isCurrentMonth()) {
                        monthlySchedule.find { date in it.startDate..it.endDate }
                    } else {
                        monthlySchedule.firstOrNull()
                    }
                updateWeek(currentWeek)
            }
        }

        private fun updateWeek(model: CalendarWeekUiModel?) {
            // indexOf gives -1 for a null or unknown model. With 5 weeks: index 0 enables only
            // next, index 4 enables only previous, and -1 disables both.
            val index = monthlySchedule.indexOf(model)
            // The label is the start date in FULL_MONTH_DAY form, then "- " and the end day of
            // month; it is empty when there is no week.
            val duration =
                model?.run {
                    "${dateTimeUtils.formatDate(startDate, DateFormat.FULL_MONTH_DAY)}- ${endDate.dayOfMonth}"
                }
            val enablePrevious = index > 0
            val enableNext = index < monthlySchedule.size - 1 && index != -1
            currentState = currentState.copy(
                inProgress = false,
                schedule = model,
                isPreviousWeekEnabled = enablePrevious,
                isNextWeekEnabled = enableNext,
                durationLabel = duration.orEmpty(),
            )
        }

        private fun onLoadFailed(e: RepositoryError) {
            // Only the spinner and the message change; the schedule already shown stays in state.
            currentState = currentState.copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(e))
        }

        private fun subscribeToBusEvents() {
            launch {
                // Events of other stores are dropped by the trigger check, so two screens on the
                // bus do not reload each other.
                bus.events.filterIsInstance<TvScheduleEvent>().filter { it.trigger == sourceId }.collect { event ->
                    when (event) {
                        is Event.ScheduleMonthSelected ->
                            if (event.yearMonth != selectedMonth) {
                                selectedMonth = event.yearMonth
                                fetchData()
                            }
                        is Event.SportsFilterSelection ->
                            if (event.selectedFilter.id != currentState.selectedSport?.id) {
                                currentState = currentState.copy(selectedSport = event.selectedFilter)
                                fetchData()
                            }
                    }
                }
            }
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.MatchSelected -> navigateToMatch(action)
                Action.NextWeekSelected -> moveToNextWeek()
                Action.PreviousWeekSelected -> moveToPreviousWeek()
                Action.Retry -> fetchData()
                Action.ChangeMonthSelected -> navigateToMonthSelection()
                Action.ResetToCurrentWeekSelected -> resetToCurrentWeek()
                Action.SportFilterSelected -> navigateToSportSelection()
            }
        }

        private fun navigateToMonthSelection() {
            // Passing sourceId lets the month screen's reply event carry it back to this store's
            // filter.
            sideEffect(SideEffect.Navigate(Screen.MonthSelection(sourceId, selectedMonth)))
        }

        private fun navigateToSportSelection() {
            sideEffect(SideEffect.Navigate(Screen.SportSelection(sourceId, currentState.selectedSport?.id)))
        }

        private fun moveToNextWeek() {
            if (currentState.isNextWeekEnabled) {
                // Finds the shown week by id and takes the next one; the isNextWeekEnabled guard,
                // set by updateWeek only when a later week exists, keeps idx inside the list.
                val idx = monthlySchedule.indexOfFirst { it.id == currentState.schedule?.id } + 1
                updateWeek(monthlySchedule[idx])
            }
        }

        private fun moveToPreviousWeek() {
            if (currentState.isPreviousWeekEnabled) {
                // Mirror of moveToNextWeek: isPreviousWeekEnabled is true only for index > 0, so
                // idx is at least 0.
                val idx = monthlySchedule.indexOfFirst { it.id == currentState.schedule?.id } - 1
                updateWeek(monthlySchedule[idx])
            }
        }

        private fun navigateToMatch(selected: Action.MatchSelected) {
            // Expects the shown week to be a Tv week and picks its first ScheduleGame whose game
            // id matches the selected id.
            val items = (currentState.schedule!! as CalendarWeekUiModel.Tv).listItems
            val item =
                items.first {
                    it is ScheduleItemUiModel.ScheduleGame && it.game.id == selected.id
                } as ScheduleItemUiModel.ScheduleGame
            sideEffect(SideEffect.Navigate(Screen.MatchPreview(item.game.id)))
        }

        /**
         * Inside the current month only the cached weeks are searched; otherwise the month is
         * switched to today's and reloaded, and fetchData then picks today's week.
         */
        private fun resetToCurrentWeek() {
            val date = dateTimeProvider.now().date
            if (isCurrentMonth()) {
                updateWeek(monthlySchedule.find { date in it.startDate..it.endDate })
            } else {
                selectedMonth = date.toYearMonth()
                fetchData()
            }
        }

        /**
         * True when the month of the provider's current date equals selectedMonth.
         */
        private fun isCurrentMonth() = dateTimeProvider.now().date.toYearMonth() == selectedMonth
    }
}
