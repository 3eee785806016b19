/*
 * Drives a roster sort picker, where a Store turns Init, SelectItem and SelectionCanceled actions
 * into State updates, bus events and a Dismiss side effect. Init asks RosterFilterProvider for the
 * options allowed by the current filter and by the number and position visibility flags, then
 * marks the currently chosen one. SelectItem moves the selection mark, publishes
 * RosterSortSelected tagged with the sourceId from Init, and dismisses. Cancelling only dismisses.
 */
package com.sydatia.shared.presentation.roster.filter

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel
import kotlinx.coroutines.launch

interface RosterSortContract {

    /**
     * inProgress starts true and becomes false only once Init has loaded the options.
     */
    data class State(
        val inProgress: Boolean = true,
        val options: List<RosterSortUiModel> = emptyList(),
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        object Dismiss : SideEffect()
    }

    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(
            val sourceId: String,
            val selectedFilter: RosterFilter,
            val selectedSortOption: RosterSortOption,
            val hasNumber: Boolean,
            val hasPosition: Boolean,
        ) : Action()

        data class SelectItem(val sortOption: RosterSortOption) : Action()

        object SelectionCanceled : Action()
    }

    class Store(
        private val repository: RosterFilterProvider,
        private val bus: EventBus,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Set by the first Init and used as the already-initialized flag; it is read when the
         * selection event is sent, so a SelectItem must follow an Init.
         */
        private lateinit var sortSource: String

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> initialize(action)
                is Action.SelectItem -> selectItem(action.sortOption)
                Action.SelectionCanceled -> sideEffect(SideEffect.Dismiss)
            }
        }

        // Only the first Init is applied; later ones are ignored once the source is known.
        private fun initialize(init: Action.Init) {
            if (::sortSource.isInitialized) return
            val options = repository.provideSortOptions(
                filter = init.selectedFilter,
                isNumberSortVisible = init.hasNumber,
                isPositionSortVisible = init.hasPosition,
            )
            setCurrentState(
                currentState.copy(
                    inProgress = false,
                    options = options.map { it.copy(isSelected = it.sortOption == init.selectedSortOption) },
                ),
            )
            // Assigned last, so if provideSortOptions throws, the guard stays open and a later
            // Init can try again.
            sortSource = init.sourceId
        }

        private fun selectItem(
            option: RosterSortOption,
            state: State = currentState
        ) {
            updateSelectionState(option, state)
            confirmOption(option)
        }

        private fun confirmOption(option: RosterSortOption) {
            // Sending runs in a coroutine, so Dismiss below is emitted without waiting for the
            // bus.
            launch {
                bus.sendEvent(
                    Event.RosterSortSelected(
                        trigger = sortSource,
                        sort = option,
                    ),
                )
            }
            sideEffect(SideEffect.Dismiss)
        }

        private fun updateSelectionState(
            option: RosterSortOption,
            state: State = currentState
        ) {
            setCurrentState(
                state.copy(
                    options = state.options.map { it.copy(isSelected = (it.sortOption == option)) },
                ),
            )
        }
    }
}
