/*
 * Drives a roster search screen: it holds the query, progress flag and mapped search result, and
 * turns UI actions into repository calls and navigation effects. When the store is built it loads
 * recent searches and the cached roster id, publishes an initial result, then collects the
 * repository's searchedPlayers flow. Typing or submitting starts a repository query, and the
 * matches come back through that flow rather than as a return value. Submitting and clicking a
 * person both save a recent search, and a click also sends an analytics event and emits a
 * navigation side effect.
 */
package com.sydatia.shared.presentation.roster.search

import com.sydatia.shared.core.Effect
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.model.Personnel
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.presentation.roster.search.model.SearchResultUiModel
import kotlinx.coroutines.launch

interface RosterSearchContract {

    /**
     * searchResult stays None until the initial load maps the recent searches.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val searchQuery: String = "",
        val searchResult: SearchResultUiModel = SearchResultUiModel.None,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class QueryTextTyped(val query: String) : Action()
        data class OnSubmitClicked(val query: String) : Action()
        data class PersonnelClicked(val id: String, val name: String, val personnelType: PersonnelType, val playerRosterId: String?) : Action()
        object ClearSearchClicked : Action()
        object NavigateBack : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        object Previous : Screen()
        data class PersonnelDetail(
            val id: String,
            val type: PersonnelType,
            val rosterId: String,
            val playerRosterId: String?,
            val sportShortName: String,
        ) : Screen()
    }

    data class RosterSearchStoreParams(
        val filter: RosterFilter,
        val sportShortName: String,
    )

    class Store(
        private val params: RosterSearchStoreParams,
        private val rosterRepository: RosterRepository,
        private val uiMapper: RosterSearchUiMapper,
        private val analyticsManager: AnalyticsManager,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Local copy of the repository's recent searches, passed to every mapping and refreshed
         * only by saveQuery.
         */
        private var recentSearches: List<String> = emptyList()

        private lateinit var rosterId: String

        init {
            // Loading starts at construction and runs asynchronously, so actions can be dispatched
            // before rosterId is set.
            loadInitialState()
        }

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.QueryTextTyped -> handleSearchQuery(action.query)
                is Action.OnSubmitClicked -> handleFinalSearch(action.query)
                is Action.PersonnelClicked -> handlePersonnelClicked(
                    name = action.name,
                    id = action.id,
                    type = action.personnelType,
                    playerRosterId = action.playerRosterId
                )
                Action.ClearSearchClicked -> clearSearch()
                Action.NavigateBack -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        private fun loadInitialState() {
            launch {
                recentSearches = rosterRepository.getRecentSearches()
                // rosterId is assigned only here; handlePersonnelClicked and result mapping read
                // it, so they rely on this line having run, and clearSearch checks it. A null cached id
                // throws.
                rosterId = rosterRepository.getCachedRosterId().result!!
                updateStateSafely { state ->
                    state.copy(
                        searchResult = uiMapper.mapSearchResult(
                            filter = params.filter,
                            recentSearches = recentSearches,
                            rosterId = rosterId,
                        ),
                    )
                }
                // Called last because collect suspends for as long as the flow emits, and the
                // mapping it triggers reads rosterId.
                observeSearch()
            }
        }

        private suspend fun observeSearch() {
            rosterRepository.searchedPlayers.collect { players ->
                onSearchedPersonnelChanged(players)
            }
        }

        private fun onSearchedPersonnelChanged(personnelList: List<Personnel>) {
            // Clears the inProgress flag set by handleSearchQuery. The list is mapped against the
            // query currently in state, which may be newer than the query that produced it.
            currentState = currentState.copy(
                inProgress = false,
                searchResult = uiMapper.mapSearchResult(
                    query = currentState.searchQuery,
                    filter = params.filter,
                    personnel = personnelList,
                    recentSearches = recentSearches,
                    rosterId = rosterId
                )
            )
        }

        private fun handleSearchQuery(query: String) {
            // State is updated synchronously, before the query is launched, so the typed text and
            // spinner show at once and any old error is cleared.
            currentState = currentState.copy(
                inProgress = true,
                errorMessage = null,
                searchQuery = query,
            )
            launch {
                rosterRepository.queryPersonnelList(query, params.filter)
            }
        }

        private fun handleFinalSearch(query: String) {
            // Blank input such as "  " is ignored, so nothing is saved and no search runs.
            if (query.isNotEmpty() && query.isNotBlank()) {
                launch {
                    // Saving first refreshes recentSearches before the query runs, so the result
                    // mapped from it already includes this search.
                    saveQuery(query)
                    handleSearchQuery(query)
                }
            }
        }

        private suspend fun saveQuery(query: String) {
            rosterRepository.saveSearch(query)
            // Reloads from the repository instead of appending locally, so the cached list matches
            // what the repository stores.
            recentSearches = rosterRepository.getRecentSearches()
        }

        private fun handlePersonnelClicked(name: String, id: String, type: PersonnelType, playerRosterId: String?) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.PersonnelClicked(id))
                // The clicked name becomes a recent search. Navigation waits for both the
                // analytics call and the save to finish.
                saveQuery(name)
                val screen = Screen.PersonnelDetail(
                    id = id,
                    type = type,
                    rosterId = rosterId,
                    playerRosterId = playerRosterId,
                    sportShortName = params.sportShortName
                )
                sideEffect(SideEffect.Navigate(screen))
            }
        }

        private fun clearSearch() {
            // Before the initial load has set rosterId, only the query text is cleared and the
            // current result is left as it is.
            if (!::rosterId.isInitialized) {
                currentState = currentState.copy(searchQuery = "")
                return
            }
            // Mapping with no query or personnel restores the same recent-searches view shown
            // after the initial load.
            currentState = currentState.copy(
                searchQuery = "",
                searchResult = uiMapper.mapSearchResult(
                    filter = params.filter,
                    recentSearches = recentSearches,
                    rosterId = rosterId
                )
            )
        }

    }
}
