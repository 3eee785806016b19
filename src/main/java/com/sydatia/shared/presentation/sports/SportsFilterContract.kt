/*
 * Drives a sports filter screen: on creation the store loads all sports, maps them to UI models
 * and marks the one matching the incoming sport id as selected. Loading and error text live in
 * State, and Retry repeats the load. Picking or clearing an item rewrites the selected flags, then
 * publishes the chosen sport with the source id on the event bus and emits Dismiss. Cancelling
 * only emits Dismiss, so nothing is published.
 */
package com.sydatia.shared.presentation.sports

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.domain.sports.SportRepositoryKt
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionUiMapper
import kotlinx.coroutines.launch

interface SportsFilterContract {
    
    data class Args(val sourceId: String, val sportId: String)

    data class State(
        val inProgress: Boolean = false,
        val sports: List<SportUiModel> = emptyList(),
        val errorMessage: String? = null
    ) : com.sydatia.shared.core.State {
        /**
         * True once any sports have loaded, whichever one is selected.
         */
        fun isButtonEnabled(): Boolean = sports.isNotEmpty()
    }

    sealed class Action : com.sydatia.shared.core.Action {
        data object Retry : Action()

        data class SelectItem(val id: String) : Action()

        data object SelectionCanceled : Action()

        data object ClearSelection : Action()
    }

    sealed class SideEffect : Effect {
        data object Dismiss : SideEffect()
    }

    class Store(
        private val repository: SportRepository,
        private val uiMapper: SportSelectionUiMapper,
        private val errorHandler: ErrorHandler,
        private val bus: EventBus,
        args: Args
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        
        private val initialSelection = args.sportId
        private val filterSource = args.sourceId

        init {
            // Runs during construction, so loading starts as soon as the store exists;
            // initialSelection is declared above this block and is already set here.
            fetchSports()
        }

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Retry -> fetchSports()
                is Action.SelectItem -> selectItem(action.id)
                is Action.SelectionCanceled -> sideEffect(SideEffect.Dismiss)
                // "0" is the id used for the cleared selection
                is Action.ClearSelection -> selectItem(SportRepositoryKt.ALL_SPORTS_ID)
            }
        }

        fun fetchSports() {
            // Clears any earlier error before the request, so a retry does not keep showing the
            // old message.
            currentState = currentState.copy(
                inProgress = true,
                errorMessage = null
            )

            launch {
                val response = repository.getAllSports(true)
                
                // A response carrying both a result and an error passes through both branches, and
                // the error branch then builds on the state that already holds the sports.
                if (response.result != null) {
                    val sports = uiMapper.map(response.result!!)
                    updateSelectionState(
                        initialSelection,
                        currentState.copy(
                            inProgress = false,
                            sports = sports
                        )
                    )
                }

                if (response.error != null) {
                    val msg = errorHandler.getErrorMessage(response.error!!)
                    currentState = currentState.copy(
                        inProgress = false,
                        errorMessage = msg
                    )
                }
            }
        }

        /**
         * The default state is read when selectItem is called, before the coroutine starts.
         */
        fun selectItem(id: String, state: State = currentState) {
            launch {
                updateSelectionState(id, state)
                confirmFilter()
            }
        }

        suspend fun confirmFilter() {
            // first throws if no sport is selected, for example when the id matched none of the
            // loaded sports.
            val selectedSport = currentState.sports.first { it.isSelected }
            bus.sendEvent(
                Event.SportsFilterSelection(filterSource, selectedSport)
            )
            sideEffect(SideEffect.Dismiss)
        }

        fun updateSelectionState(id: String, state: State = currentState) {
            // Only a sport whose id equals id is selected: with sports a, b, c and id b, only b
            // ends up selected.
            val newSelection = state.sports.map { it.copy(isSelected = it.id == id) }
            currentState = state.copy(sports = newSelection)
        }
    }
}
