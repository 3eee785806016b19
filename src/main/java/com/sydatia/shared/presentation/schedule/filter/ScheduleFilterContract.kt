package com.sydatia.shared.presentation.schedule.filter

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.schedule.model.GameLocation
import com.sydatia.shared.presentation.schedule.filter.model.ScheduleFilterUiModel
import kotlinx.coroutines.launch

/**
 * Contract for the Schedule Filter screen.
 * Defines the state, actions (user intents), and side effects (navigation)
 * for filtering the schedule list.
 */
interface ScheduleFilterContract {
    /**
     * Represents the UI state for the Schedule Filter screen.
     * @property filters The list of available filter options.
     */
    data class State(
        val filters: List<ScheduleFilterUiModel> = emptyList()
    ) : com.sydatia.shared.core.State

    /**
     * Represents the actions that can be performed on the Schedule Filter screen.
     */
    sealed class Action : com.sydatia.shared.core.Action {
        /** Initializes the filter list, optionally pre-selecting one. */
        data class Init(val selectedFilterId: String? = null) : Action()
        /** User selected a specific filter option. */
        data class FilterSelected(val filter: ScheduleFilterUiModel, val trigger: String) : Action()
        /** User canceled the selection. */
        object SelectionCanceled : Action()
    }

    /**
     * Represents the side effects of the Schedule Filter screen.
     */
    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    /**
     * Defines the navigation targets for this screen.
     */
    sealed class Screen {
        object Previous : Screen()
    }

    /**
     * Store managing the state and business logic for the Schedule Filter screen.
     *
     * @property eventBus The event bus for emitting filter selection events.
     * @property stringResolver Used to resolve localized strings for filter display names.
     */
    class Store(
        private val eventBus: EventBus,
        private val stringResolver: StringResolver
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> loadData(action.selectedFilterId)
                is Action.FilterSelected -> onFilterSelected(action.filter, action.trigger)
                is Action.SelectionCanceled -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        /**
         * Replaces the whole filter list, so a repeated Init rebuilds it from scratch. Matching is
         * against the enum name and is case-sensitive: Init("HOME") marks only HOME as selected,
         * while an id that matches no name leaves every filter unselected.
         */
        private fun loadData(selectedFilterId: String?) {
            // Map each GameLocation to its UI representation; "ALL" is selected when no id is given.
            val filters = GameLocation.values().map { location ->
                ScheduleFilterUiModel(
                    location.name,
                    location.name == (selectedFilterId ?: "ALL"),
                    getDisplayName(location),
                    location
                )
            }
            currentState = currentState.copy(filters = filters)
        }

        /**
         * With no else branch, this when must cover every GameLocation, so a newly added location
         * fails to compile until it is given a display string here.
         */
        private fun getDisplayName(location: GameLocation): String = when (location) {
            GameLocation.ALL -> stringResolver.resolve(StringResource("option_value_all", null))
            GameLocation.HOME -> stringResolver.resolve(StringResource("option_value_home", null))
            GameLocation.AWAY -> stringResolver.resolve(StringResource("option_value_away", null))
            GameLocation.NEUTRAL -> stringResolver.resolve(StringResource("option_value_neutral", null))
        }

        /**
         * Sends a filter selection event, then navigates back.
         */
        private fun onFilterSelected(filter: ScheduleFilterUiModel, trigger: String) = launch {
            // Both calls run in one coroutine, so navigation back is issued only after sendEvent
            // returns and the selection has been handed to the bus. Cancelling navigates back
            // without sending any event.
            eventBus.sendEvent(Event.ScheduleFilterSelected(trigger, filter.location))
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }
    }
}
