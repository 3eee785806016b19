/*
 * Defines the state, actions, side effects and store for a TV main screen built around navigation
 * tabs. The store loads tab items from the config repository as soon as it is constructed. It sets
 * a loading flag while the request runs, then fills in the tabs, an error message, or both.
 * Dispatched actions either emit a navigation side effect to the profile screen or publish a tab
 * change event on the shared bus, without changing state.
 */
package com.sydatia.shared.presentation.tv.main

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.NavigationItem
import kotlinx.coroutines.launch

interface TvMainContract {
    data class State(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val tabs: List<NavigationItem> = emptyList()
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class OnTabChange(val tabId: Int) : Action()
        object OpenProfile : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        object Profile : Screen()
    }

    class Store(
        private val repository: ConfigRepository,
        private val errorHandler: ErrorHandler,
        private val bus: EventBus,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Loading starts during construction, so the screen does not need to dispatch anything to
         * get its tabs.
         */
        init { fetchNavigationItems() }

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                Action.OpenProfile -> sideEffect(SideEffect.Navigate(Screen.Profile))
                is Action.OnTabChange -> onTabChange(action.tabId)
            }
        }

        fun onTabChange(tabId: Int) {
            // Tab changes go out as a bus event with a null first argument, and this store's own
            // state stays unchanged.
            launch { bus.sendEvent(Event.TabChange(null, tabId)) }
        }

        fun fetchNavigationItems() {
            launch {
                // Clearing errorMessage here drops any message left from an earlier fetch before
                // the new request starts.
                updateStateSafely { it.copy(isLoading = true, errorMessage = null) }
                val result = repository.getTvNavItems()
                // A result may carry both items and an error; each is applied in turn.
                if (result.result != null) {
                    val items = result.result!!
                    updateStateSafely { it.copy(isLoading = false, tabs = items) }
                }
                // When both result and error are set, the tabs are kept and the error message is
                // added on top of them, with isLoading false after either update.
                if (result.error != null) {
                    val error = result.error!!
                    updateStateSafely {
                        it.copy(isLoading = false, errorMessage = errorHandler.getErrorMessage(error))
                    }
                }
            }
        }
    }
}
