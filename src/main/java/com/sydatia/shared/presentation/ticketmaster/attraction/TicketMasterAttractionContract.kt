/*
 * Holds the state, actions, side effects and store for a list of attractions. The store starts
 * loading when it is built. It fetches the attractions and publishes them. It then asks for the
 * number of upcoming events for each attraction, using the fetched ids, and merges that map into
 * state. If the fetch returns an error, the store clears the progress flag and sets a message from
 * the error handler. A click action becomes a navigation side effect that carries the attraction
 * id.
 */
package com.sydatia.shared.presentation.ticketmaster.attraction

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction
import kotlinx.coroutines.launch

interface TicketMasterAttractionContract {
    data class State(
        val inProgress: Boolean = true,
        val attractions: List<TicketMasterAttraction> = listOf(),
        val errorMessage: String? = null,
        val upcomingEventsMap: Map<String, Int>? = null, // K: attractionId, V: Nb upcoming events
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class AttractionClicked(val attractionId: String) : Action()
    }

    sealed class SideEffect : com.sydatia.shared.core.Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen  {
        data class TicketMasterEventsScreen(val attractionId: String) : Screen()
    }

    class Store(
        private val ticketMasterRepository: TicketMasterRepository,
        private val errorHandler: ErrorHandler
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Loading begins at construction, so no action is needed to trigger the first fetch.
         */
        init { getAttractions() }

        override fun initState(): State = State()

        fun getAttractions() {
            currentState = currentState.copy(inProgress = true)
            launch {
                ticketMasterRepository.fetchAttractions().apply {
                    // The counts are requested only after the list is in state, so
                    // upcomingEventsMap stays null while the list alone is shown.
                    result?.let {
                        onAttractionsRetrieved(it)
                        getUpcomingEventsCount(it)
                    }
                    error?.let { displayError(it) }
                }
            }
        }

        suspend fun onAttractionsRetrieved(attractions: List<TicketMasterAttraction>) {
            updateStateSafely { state -> state.copy(inProgress = false, attractions = attractions) }
        }

        suspend fun getUpcomingEventsCount(attractions: List<TicketMasterAttraction>) {
            val upcomingEventsMap = ticketMasterRepository
                .getUpcomingEventsForEachAttraction(attractions.map { it.id })
            // If the count lookup fails, the failure is ignored: the map stays as it was and no
            // error message is set.
            upcomingEventsMap.result?.let { map ->
                updateStateSafely { state -> state.copy(upcomingEventsMap = map) }
            }
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.AttractionClicked -> onAttractionClicked(action.attractionId)
            }
        }

        fun onAttractionClicked(attractionId: String) {
            sideEffect(SideEffect.Navigate(Screen.TicketMasterEventsScreen(attractionId)))
        }

        private fun displayError(error: RepositoryError) {
            // Progress ends here too, since this fetch will deliver no attractions.
            currentState = currentState.copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(error))
        }
    }
}
