/*
 * Drives a scrollable month calendar with an immutable State, UI Actions, one-shot SideEffects and
 * a Store that handles each action. Init must be dispatched first, since it stores the source and
 * selected-day ids that later handlers read, builds the month list, picks the month to show and
 * loads schedules for it and its neighbours. When a month is displayed, schedules are fetched for
 * it and for adjacent months that still lack data, and fetched months replace the listed ones with
 * the same id. Selecting a day publishes an event on the bus and navigates back, while calendar
 * sync shows a dialog and, on confirmation, emits the calendar file URL.
 */
package com.sydatia.shared.presentation.schedule.calendar

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.shared.presentation.schedule.model.CalendarMonthUiModel
import com.sydatia.shared.usecase.calendar.GetDefaultMonthlyCalendarUseCase
import com.sydatia.shared.usecase.calendar.GetNextCalendarMonthUseCase
import com.sydatia.shared.usecase.schedule.GetSchedulesForMonthUseCase

import io.islandtime.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface CalendarContract {

    /**
     * selectedCalendarMonthId holds the id of the month chosen by Init, and checkMonthData later
     * passes it to the next-month use case when a month is displayed.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val months: List<CalendarMonthUiModel> = emptyList(),
        val selectedCalendarMonthId: String? = null,
        val shouldShowCalendarSyncDialog: Boolean = false,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(val sourceId: String, val selectedDayId: String) : Action()
        data class MonthDisplayed(val calendarMonthId: String) : Action()
        data class DaySelected(val day: CalendarDayUiModel.Day) : Action()
        object CancelCalendarSync : Action()
        object ConfirmCalendarSync : Action()
        object CalendarActionClicked : Action()
        object NavigateBack : Action()
    }

    sealed class Screen {
        object Previous : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class SyncNativeCalendar(val url: String) : SideEffect()
    }

    /**
     * Selection behaviour comes from a SelectionHandlerImpl created for each store, and the
     * injected use cases and repository supply months, schedules and the calendar link.
     */
    class Store(
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus,
        private val getDefaultMonthlyCalendarUseCase: GetDefaultMonthlyCalendarUseCase,
        private val getSchedulesForMonthUseCase: GetSchedulesForMonthUseCase,
        private val getNextCalendarMonthUseCase: GetNextCalendarMonthUseCase,
        private val scheduleRepository: ScheduleRepository,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(),
        SelectionHandler by SelectionHandlerImpl() {

        override fun initState(): State {
            return State()
        }

        /**
         * Only Init sets these, so an action that reads them first throws
         * UninitializedPropertyAccessException, for example DaySelected, or MonthDisplayed when it
         * starts a fetch.
         */
        private lateinit var sourceId: String
        private lateinit var selectedDayId: String

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> loadInitialData(action.sourceId, action.selectedDayId)
                is Action.MonthDisplayed -> onMonthDisplayed(action.calendarMonthId)
                is Action.DaySelected -> onDaySelected(action.day)
                Action.CancelCalendarSync -> onCancelCalendarSync()
                Action.ConfirmCalendarSync -> onConfirmCalendarSync()
                Action.CalendarActionClicked -> onCalendarActionClicked()
                Action.NavigateBack -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        private fun loadInitialData(sourceId: String, selectedDayId: String) {
            this.sourceId = sourceId
            this.selectedDayId = selectedDayId

            val months: List<CalendarMonthUiModel> =
                getDefaultMonthlyCalendarUseCase(selectedDayId)

            // The day id must be three dot-separated integers in year, month, day order; fewer
            // parts throw IndexOutOfBoundsException and a non-numeric part throws
            // NumberFormatException.
            val selectedDate = with(selectedDayId.split(".")) {
                Date(this[0].toInt(), this[1].toInt(), this[2].toInt())
            }

            // Scroll to the calendar month that has the selected date, if possible
            val selectedIndex = months.indexOfFirst { calendarMonth ->
                calendarMonth.days.any { it.id == selectedDayId }
            }.let {
                // If no month contains the day id, the index falls back by date: a date after the
                // last month's range maps to the last month, and a date on or after the first
                // month's start maps to the last month starting on or before it. A date before
                // every month maps to 0. With an empty month list, months.last() throws
                // NoSuchElementException.
                when {
                    it != -1 -> it
                    months.last().dateRange.last < selectedDate -> months.lastIndex
                    months.first().dateRange.first <= selectedDate ->
                        months.indexOfLast { month -> month.dateRange.first <= selectedDate }
                    else -> 0
                }
            }

            // The months and the chosen month are published before any schedule fetch starts, so
            // the UI can show them at once.
            currentState = currentState.copy(
                months = months,
                selectedCalendarMonthId = months[selectedIndex].id
            )

            // Retrieve schedule data for the current month and the ones before and after
            val indexes = listOf(selectedIndex - 1, selectedIndex, selectedIndex + 1)
                .filter { index -> index in months.indices }

            // Out-of-range neighbours are dropped, so selectedIndex 0 with three months gives
            // indexes [0, 1] and subList(0, 2), and a single month gives subList(0, 1).
            loadScheduleData(months.subList(indexes.first(), indexes.last() + 1), selectedDayId)
        }

        private fun loadScheduleData(
            months: List<CalendarMonthUiModel>,
            selectedDayId: String,
        ): Job =
            launch {
                // This snapshot is taken before fetching to locate each fetched month. At the end
                // only the fetched months are swapped into the current month list; the others
                // keep their current values.
                val updatedMonths = currentState.months.toMutableList()
                // Sets the progress flag and clears the previous error before fetching.
                updateStateSafely { currentState ->
                    currentState.copy(inProgress = true, errorMessage = null)
                }

                // Months are fetched one after another in list order. handleError is passed as the
                // failure callback, and it sets errorMessage so the final update keeps it.
                val fetchedMonths = months.map { month ->
                    getSchedulesForMonthUseCase(
                        month = month,
                        selectedDay = selectedDayId,
                        location = GameLocation.ALL,
                        ::handleError
                    )
                }
                fetchedMonths.forEach { model ->
                    val index = updatedMonths.indexOfFirst { it.id == model.id }
                    updatedMonths[index] = model
                }

                // The merge maps over the latest state instead of the snapshot, so results stored
                // by other loads in the meantime stay, and only months with a matching id are
                // replaced.
                updateStateSafely { currentState ->
                    currentState.copy(
                        inProgress = false,
                        errorMessage = currentState.errorMessage,
                        months = currentState.months.map { current ->
                            fetchedMonths.firstOrNull { it.id == current.id } ?: current
                        }
                    )
                }
            }


        private fun onMonthDisplayed(calendarMonthId: String) {
            checkMonthData(currentState.selectedCalendarMonthId, calendarMonthId)
        }

        /**
         * The use case resolves which month is now displayed. The months just before and after it
         * are queued only when they exist and their hasData is false. For example, a displayed
         * month at index 0 checks only itself and index 1, and sorting by range start keeps the
         * fetch in date order.
         */
        private fun checkMonthData(selectedMonthId: String?, displayedMonthId: String) {
            val months = currentState.months

            val displayedMonth = getNextCalendarMonthUseCase(
                nextMonthId = selectedMonthId,
                currentMonthId = displayedMonthId,
                currentMonths = months
            )

            val displayedMonthIndex = currentState.months.indexOf(displayedMonth)

            val monthsToCheck = buildList {
                // Previous
                if (displayedMonthIndex != 0 && !months[displayedMonthIndex - 1].hasData) {
                    add(months[displayedMonthIndex - 1])
                }

                // Displayed
                if (!displayedMonth.hasData) add(displayedMonth)

                // Next
                if (displayedMonthIndex != months.lastIndex && !months[displayedMonthIndex + 1].hasData) {
                    add(months[displayedMonthIndex + 1])
                }
            }.sortedBy { it.dateRange.first }

            // When all the checked months already have data, nothing is fetched.
            if (monthsToCheck.isNotEmpty()) {
                loadScheduleData(monthsToCheck, selectedDayId)
            }
        }

        private fun onDaySelected(day: CalendarDayUiModel.Day) {
            launch {
                // The event is sent before navigating back, so the day choice is published before
                // this screen is left.
                val event = Event.ScheduleDateSelected(sourceId, day)
                eventBus.sendEvent(event)
                // Joining the side effect's Job keeps this coroutine running until that Job
                // completes.
                sideEffect(SideEffect.Navigate(Screen.Previous)).join()
            }
        }

        private fun onCalendarActionClicked() {
            currentState = currentState.copy(shouldShowCalendarSyncDialog = true)
        }

        private fun onCancelCalendarSync() {
            currentState = currentState.copy(shouldShowCalendarSyncDialog = false)
        }

        /**
         * The dialog is hidden at once, and the link is fetched in a coroutine and emitted
         * afterwards as a SyncNativeCalendar side effect.
         */
        private fun onConfirmCalendarSync() {
            currentState = currentState.copy(shouldShowCalendarSyncDialog = false)
            launch {
                val calendarLink = scheduleRepository.getCalendarFileUrl()
                sideEffect(SideEffect.SyncNativeCalendar(calendarLink))
            }
        }

        /**
         * This is invoked by the schedules use case on failure. It ends the progress state and
         * stores the text that errorHandler gives for the error.
         */
        private fun handleError(error: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(error)
            )
        }

    }

}
