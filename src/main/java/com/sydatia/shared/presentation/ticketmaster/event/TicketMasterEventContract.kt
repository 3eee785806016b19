/*
 * Drives a screen that lists events for an attraction and hands a chosen event off to a purchase
 * flow. The Store starts in a loading state. dispatch routes Init to a repository fetch run in a
 * coroutine, and routes EventClicked to a navigation side effect. A successful fetch replaces the
 * event list and clears any error, while a failure ends loading and stores a message built by the
 * error handler.
 */
package com.sydatia.shared.presentation.ticketmaster.event

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterEvent
import kotlinx.coroutines.launch

interface TicketMasterEventContract {

    /**
     * inProgress defaults to true so the first render shows loading even before Init is
     * dispatched.
     */
    data class State(
        val inProgress: Boolean = true,
        val events: List<TicketMasterEvent> = emptyList(),
        val errorMessage: String? = null
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(val attractionId: String) : Action()
        data class EventClicked(val eventId: String) : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        data class PurchaseSdk(val eventId: String, val consumerKey: String) : Screen()
    }

    class Store(
        private val ticketMasterRepository: TicketMasterRepository,
        private val errorHandler: ErrorHandler
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState(): State {
            return State()
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> initialize(action.attractionId)
                is Action.EventClicked -> handleEventClicked(action.eventId)
            }
        }

        fun initialize(attractionId: String) {
            // Re-initialising only raises the loading flag; the earlier events and error message
            // stay visible until the new fetch answers.
            setCurrentState(getCurrentState().copy(inProgress = true))
            getEvents(attractionId)
        }

        fun getEvents(attractionId: String) {
            launch {
                val result = ticketMasterRepository.fetchEventsByAttractionId(attractionId)
                // The result and the error are checked separately. If both are set, the events are
                // applied first and then the error message; if neither is set, the state stays
                // loading.
                result.result?.let {
                    onEventsRetrieved(it)
                }
                result.error?.let {
                    displayError(it)
                }
            }
        }

        suspend fun onEventsRetrieved(events: List<TicketMasterEvent>) {
            updateStateSafely {
                it.copy(inProgress = false, events = events, errorMessage = null)
            }
        }

        fun handleEventClicked(eventId: String) {
            sideEffect(
                SideEffect.Navigate(
                    Screen.PurchaseSdk(
                        eventId,
                        AppConstants.ticketMasterAccounts[0].consumerKey
                    )
                )
            )
        }

        /**
         * Events are left untouched, so a failed reload keeps the earlier list shown next to the
         * message.
         */
        private fun displayError(e: RepositoryError) {
            setCurrentState(
                getCurrentState().copy(
                    inProgress = false,
                    errorMessage = errorHandler.getErrorMessage(e)
                )
            )
        }

    }

}
