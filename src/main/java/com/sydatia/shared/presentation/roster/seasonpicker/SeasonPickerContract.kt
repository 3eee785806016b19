/*
 * Drives a season picker: it loads a sport's seasons, shows them as UI models and, when one is
 * chosen, publishes it on the event bus and then dismisses. Loading starts in the constructor and
 * runs again on ReloadData. It reads the sport from config, then fetches seasons from the schedule
 * or roster repository depending on the source screen. The fetched seasons are kept privately so
 * that a click can turn a roster id back into a full Season, so a click works only after a load
 * has completed.
 */
package com.sydatia.shared.presentation.roster.seasonpicker

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonPickerArgs
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonUiModel

import kotlinx.coroutines.launch

interface SeasonPickerContract {

    /**
     * These values are compared with args.sourceScreen. Only ROSTER_SCREEN is checked, so any
     * other value takes the schedule path.
     */
    companion object {
        val ROSTER_SCREEN = "ROSTER_SCREEN"
        val SCHEDULE_SCREEN = "SCHEDULE_SCREEN"
    }

    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val seasons: List<SeasonUiModel> = listOf()
    ): com.sydatia.shared.core.State

    sealed class Action: com.sydatia.shared.core.Action {
        object ReloadData: Action()
        object OnCancelClicked: Action()
        data class OnSeasonClicked(val id: String): Action()
    }

    sealed class Screen {
        object Dismiss: Screen()
    }

    sealed class SideEffect: Effect {
        data class Navigate(val screen: Screen): SideEffect()
    }

    class Store(
        private val args: SeasonPickerArgs,
        private val configRepository: ConfigRepository,
        private val scheduleRepository: ScheduleRepository,
        private val rosterRepository: RosterRepository,
        private val errorHandler: ErrorHandler,
        private val uiMapper: SeasonPickerUiMapper,
        private val eventBus: EventBus
    ): com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Holds the domain seasons from the last successful load, alongside the mapped
         * state.seasons. Clicks look seasons up here by rosterId.
         */
        private var seasons: List<Season> = listOf()

        init {
            loadData()
        }

        override fun initState(): State {
            return State()
        }

        override fun dispatch(action: Action) {
            when(action) {
                is Action.ReloadData -> loadData()
                is Action.OnCancelClicked -> sideEffect(SideEffect.Navigate(Screen.Dismiss))
                is Action.OnSeasonClicked -> onSeasonClicked(action.id)
            }
        }

        private fun loadData() {
            // Clears any earlier error so that a reload shows progress instead of the old message.
            currentState = currentState.copy(inProgress = true, errorMessage = null)

            launch {
                // A failed sport lookup ends here with its error.
                val sportResponse = configRepository.getSport(args.sportId)
                val sport = sportResponse.result ?: run {
                    sportResponse.error?.let(::handleError)
                    return@launch
                }
                if (args.sourceScreen != ROSTER_SCREEN) {
                    val result = scheduleRepository.fetchSeasons(setOf(sport.shortName), sport)
                    result.result?.let {
                        // The schedule call can return several entries, but only the first is
                        // used. Its seasons keep one per rosterId, so for a repeated rosterId the
                        // first occurrence wins.
                        if (it.isNotEmpty()) onSeasonsRetrieved(it.first().seasons.distinctBy { it.rosterId })
                    }
                    result.error?.let { handleError(it) }
                } else {
                    val result = rosterRepository.fetchSeasons(sport.id, sport.shortName, sport.name)
                    result.result?.let { onSeasonsRetrieved(it.seasons) }
                    result.error?.let { handleError(it) }
                }
            }
        }

        fun onSeasonsRetrieved(seasons: List<Season>) {
            this.seasons = seasons
            // The mapper also receives args.selectedRosterId. inProgress is cleared here once
            // seasons arrive.
            currentState = currentState.copy(inProgress = false, seasons = uiMapper.mapSeasons(seasons, args.selectedRosterId))
        }

        fun onSeasonClicked(rosterId: String) {
            // Throws NoSuchElementException if no loaded season has this rosterId, for example
            // when a click comes before any load has finished.
            val season = seasons.first { it.rosterId == rosterId }
            launch {
                // The event is sent before the Dismiss effect is emitted, and both run in order
                // inside one coroutine.
                eventBus.sendEvent(Event.SeasonSelected(args.sourceId, season))
                sideEffect(SideEffect.Navigate(Screen.Dismiss))
            }
        }

        /**
         * Ends the load and shows the message from errorHandler. Any seasons already in state are
         * left as they were.
         */
        private fun handleError(e: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(e)
            )
        }
    }
}
