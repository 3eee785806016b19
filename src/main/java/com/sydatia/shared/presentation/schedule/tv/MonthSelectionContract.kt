/*
 * Drives a month-and-year picker for a schedule. Init stores the source, sport and optional start
 * date, then loads the played seasons; failures reach displayError through the use case's
 * callback. A non-empty season list fills the years and uppercased month labels and preselects a
 * year. Picking a month turns its label into a YearMonth, publishes it on the event bus and emits
 * Dismiss. Init must run before SelectMonth, which reads the lateinit sourceId.
 */
package com.sydatia.shared.presentation.schedule.tv

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.usecase.schedule.GetAllSeasonsPlayedUseCase
import com.sydatia.shared.utils.datetime.DateTimeProvider

import io.islandtime.Date
import io.islandtime.YearMonth
import io.islandtime.format.TextStyle
import io.islandtime.locale.defaultLocale

import java.util.Locale

import kotlinx.coroutines.launch

interface MonthSelectionContract {

    data class State(
        val inProgress: Boolean = false,
        val months: List<String> = listOf(),
        val years: List<Int> = listOf(),
        val selectedYear: Int? = null,
        val focusedMonth: String? = null,
        val errorMessage: String? = null
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(val sourceId: String, val sport: String? = null, val initialSelection: Date? = null) : Action()
        data class SelectYear(val year: Int) : Action()
        data class SelectMonth(val month: String) : Action()
        object Retry : Action()
    }

    sealed class SideEffect : Effect {
        object Dismiss : SideEffect()
    }

    class Store(
        val getAllSeasons: GetAllSeasonsPlayedUseCase,
        val errorHandler: ErrorHandler,
        val bus: EventBus,
        val dateTimeProvider: DateTimeProvider
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Set only by initialize, so SelectMonth before Init would fail when sourceId is read.
         */
        lateinit var sourceId: String
        var initialDate: Date? = null
        var selectedSport: String? = null

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> initialize(action)
                is Action.Retry -> loadMonthsAndYears()
                is Action.SelectYear -> setCurrentState(getCurrentState().copy(selectedYear = action.year))
                is Action.SelectMonth -> confirmSelection(action.month)
            }
        }

        fun confirmSelection(month: String) {
            // The label's position plus one becomes the month number; for example, the third label
            // gives 3.
            val monthIndex = getCurrentState().months.indexOf(month) + 1
            // selectedYear is filled once a non-empty season list has loaded or SelectYear has
            // run.
            val selection = YearMonth(getCurrentState().selectedYear!!, monthIndex)
            // The event is sent in a coroutine, so Dismiss below is emitted without waiting for
            // delivery.
            launch {
                bus.sendEvent(Event.ScheduleMonthSelected(sourceId, selection))
            }
            sideEffect(SideEffect.Dismiss)
        }

        fun initialize(action: Action.Init) {
            sourceId = action.sourceId
            initialDate = action.initialSelection
            selectedSport = action.sport
            loadMonthsAndYears()
        }

        fun loadMonthsAndYears() {
            // Clears any earlier error, so a Retry starts from a clean state.
            setCurrentState(getCurrentState().copy(inProgress = true, errorMessage = null))
            launch {
                val years = getAllSeasons.invoke(selectedSport) { displayError(it) }
                setCurrentState(
                    if (years.isNotEmpty()) {
                        val months = dateTimeProvider.getAllMonthLabels().map {
                            // Uses Locale.ROOT so these labels and focusedMonth are uppercased by
                            // the same rules and can be compared.
                            it.uppercase(Locale.ROOT)
                        }
                        getCurrentState().copy(
                            inProgress = false,
                            months = months,
                            years = years,
                            selectedYear = initialDate?.year ?: years.first(),
                            focusedMonth = initialDate?.month?.displayName(TextStyle.SHORT, defaultLocale())
                                ?.uppercase(Locale.ROOT)
                        )
                    } else {
                        // No seasons: only progress and years change, and any earlier month list
                        // and selection stay.
                        getCurrentState().copy(inProgress = false, years = years)
                    }
                )
            }
        }

        fun displayError(error: RepositoryError) {
            // Ends progress and shows the handler's message for the repository error.
            setCurrentState(getCurrentState().copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(error)))
        }
    }
}
