/*
 * Backs a roster filter picker with a state, an action and a side-effect type, plus a store that
 * turns actions into state changes. Init looks up the sport from config, loads that sport's filter
 * options and marks the one matching the current filter. SelectItem marks the chosen option,
 * publishes it on the event bus tagged with the source id and dismisses the picker. Publishing
 * reads the source id, which a successful Init sets, so a selection relies on Init having finished
 * first.
 */
package com.sydatia.shared.presentation.roster.filter

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import kotlinx.coroutines.launch

interface RosterFilterContract {

    data class State(
        val inProgress: Boolean = true,
        val options: List<RosterFilterUiModel> = listOf()
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {

        data class Init(val sourceId: String, val sportId: String, val selectedFilter: RosterFilter) : Action()
        data class SelectItem(val filter: RosterFilter) : Action()
        object SelectionCanceled : Action()
    }

    sealed class SideEffect : Effect {

        object Dismiss : SideEffect()
    }

    class Store(
        private val repository: RosterFilterProvider,
        private val configRepository: ConfigRepository,
        private val bus: EventBus
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Also the tag sent with every selection event; a failed sport lookup leaves it unset, so
         * a later Init tries the load again.
         */
        private lateinit var filterSource: String

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> initialize(action)
                is Action.SelectItem -> selectItem(action.filter)
                // Cancelling only dismisses and publishes no event.
                Action.SelectionCanceled -> sideEffect(SideEffect.Dismiss)
            }
        }

        // Loads the filter options only once; the source is set after the first load completes.
        fun initialize(init: Action.Init) {
            if (!::filterSource.isInitialized) {
                launch {
                    // sportId must parse as an Int, or toInt throws NumberFormatException; a failed
                    // lookup ends progress and loads no options.
                    val sport = configRepository.getSport(init.sportId.toInt()).result ?: run {
                        currentState = currentState.copy(inProgress = false)
                        return@launch
                    }
                    val filterOptions = repository.provideFilterOptions(sport)
                    currentState =
                        currentState.copy(
                            inProgress = false,
                            options = filterOptions.map { it.copy(isSelected = init.selectedFilter == it.filter) }
                        )
                    filterSource = init.sourceId
                }
            }
        }

        fun selectItem(filter: RosterFilter, state: State = this.currentState) {
            updateSelectionState(filter, state)
            confirmOption(filter)
        }

        fun updateSelectionState(filter: RosterFilter, state: State = this.currentState) {
            // Any option whose filter equals the chosen one is marked selected and every other
            // option is cleared.
            this.currentState = state.copy(options = this.currentState.options.map { it.copy(isSelected = it.filter == filter) })
        }

        fun confirmOption(filter: RosterFilter) {
            // The event goes out in a coroutine while Dismiss below is emitted at once, so
            // dismissal does not wait for the bus send.
            launch {
                bus.sendEvent(Event.RosterFilterSelected(filterSource, filter))
            }
            sideEffect(SideEffect.Dismiss)
        }
    }
}
