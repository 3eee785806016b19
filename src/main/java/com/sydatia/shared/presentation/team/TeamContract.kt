/*
 * Holds the team screen's actions, navigation effects, render state and the Store that drives
 * them. Creating a Store starts a coroutine that loads the sport config. On success it fills in
 * the toolbar, the overflow flag and the tabs, then logs a HOME page view; on failure it records
 * an error message. After that, a tab selection updates the state and logs the newly selected tab,
 * while back and sport-links actions only emit navigation effects.
 */
package com.sydatia.shared.presentation.team

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.SportConfig
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.team.model.TeamTabType
import com.sydatia.shared.presentation.team.model.TeamTabUiModel
import com.sydatia.shared.utils.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface TeamContract {
    sealed class Action : com.sydatia.shared.core.Action {
        object OnBackPress : Action()
        data class OnTabSelected(val tabId: String) : Action()
        data class OnSportLinksClicked(val sportId: Int) : Action()
    }

    sealed class Screen {
        object Previous : Screen()
        data class SportLinks(val sportId: Int) : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    data class State(
        val errorMessage: String? = null,
        val toolbarText: String? = null,
        val shouldDisplayOverflow: Boolean = false,
        val tabs: List<TeamTabUiModel> = emptyList()
    ) : com.sydatia.shared.core.State

    class Store(
        private val configRepository: ConfigRepository,
        private val errorHandler: ErrorHandler,
        private val tabsProvider: TeamTabsProvider,
        private val analyticsManager: AnalyticsManager,
        private val sportId: Int
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(),
        SelectionHandler by SelectionHandlerImpl(isSingleSelect = true) {

        /**
         * Set only in onSportConfigRetrieved, but sendAnalyticsData reads it, so sending a page
         * view before the config arrives throws UninitializedPropertyAccessException.
         */
        private lateinit var sportShortName: String

        init {
            // Loading starts as soon as the Store is constructed.
            initialize()
        }

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.OnBackPress -> {
                    sideEffect(SideEffect.Navigate(Screen.Previous))
                }

                is Action.OnTabSelected -> {
                    selectedTab(action.tabId)
                }

                is Action.OnSportLinksClicked -> {
                    sideEffect(SideEffect.Navigate(Screen.SportLinks(action.sportId)))
                }
            }
        }

        private fun initialize() {
            launch {
                // Result and error are checked separately, so if both are null the state keeps its
                // defaults, including an empty tab list.
                configRepository.getSportConfig(sportId).apply {
                    result?.let { onSportConfigRetrieved(it) }
                    error?.let { handleError(it) }
                }
            }
        }

        fun onSportConfigRetrieved(config: SportConfig) {
            sportShortName = config.sport.shortName
            // Tabs come fresh from the provider, so HOME is the selected one, which matches the
            // HOME event sent next. A sport named "Soccer" shows "SOCCER" in the toolbar.
            setCurrentState(
                value = getCurrentState().copy(
                    toolbarText = config.sport.name.uppercase(),
                    shouldDisplayOverflow = config.externalLinks.isNotEmpty(),
                    tabs = tabsProvider.provideTabs()
                )
            )
            sendAnalyticsData(TeamTabType.HOME)
        }

        private fun selectedTab(tabId: String) {
            // tabId must belong to the current state's tabs, because the provider makes new ids on
            // every call; single-select mode comes from the delegated handler.
            val updatedTabs = toggleItemSelection(getCurrentState().tabs, tabId) {
                it.copy(isSelected = !it.isSelected)
            }
            setCurrentState(
                value = getCurrentState().copy(
                    tabs = updatedTabs
                )
            )
            // first throws NoSuchElementException if the update leaves no tab selected.
            updatedTabs.first { it.isSelected }.apply {
                sendAnalyticsData(type)
            }
        }

        /**
         * Returns the launched Job so callers can wait for or cancel the event send.
         */
        fun sendAnalyticsData(type: TeamTabType): Job = launch {
            analyticsManager.onEvent(AnalyticsEvent.PageView.TeamTabViewed(type, sportShortName))
        }

        private fun handleError(error: RepositoryError) {
            setCurrentState(
                value = getCurrentState().copy(
                    errorMessage = errorHandler.getErrorMessage(error)
                )
            )
        }
    }

    companion object {
        /**
         * Generated once, when the companion is first accessed, so it stays the same for the rest
         * of the process.
         */
        val TEAM_SOURCE_ID = UUID.randomUUIDAsString()
    }
}
