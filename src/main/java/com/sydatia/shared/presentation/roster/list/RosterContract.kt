/*
 * Holds the roster list screen's contract and the Store that runs it. The contract covers UI
 * actions, an immutable State, and navigation side effects with their target screens. On Init the
 * Store resolves the sport, fetches the footer ad and restores saved roster options. It then
 * reuses a restored season or fetches seasons, and loads the roster for the chosen season, filter
 * and sort. Selected sport, season, filter, sort and the hasNumber/hasPosition flags live in
 * mutable fields that navigation handlers read. saveOptions writes them back to the repository.
 * Roster events from the bus are collected from construction onward.
 */
package com.sydatia.shared.presentation.roster.list

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.getFilteredEvents
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.model.Roster
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.domain.roster.model.RosterSortOption
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.RosterUiMapper
import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel
import com.sydatia.shared.presentation.roster.model.PersonnelType
import com.sydatia.shared.presentation.roster.model.RosterStaffUiModel
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.team.TeamContract
import com.sydatia.shared.core.RosterEvent
import kotlinx.coroutines.launch

interface RosterContract {

    /**
     * Each subclass is routed to exactly one private handler by Store.dispatch.
     */
    sealed class Action : com.sydatia.shared.core.Action {
        data class Init(val sportId: Int) : Action()
        data class PersonnelClicked(
            val id: String,
            val type: PersonnelType,
            val rosterId: String,
            val personnelRosterId: String?,
        ) : Action()

        object RosterDropdownClicked : Action()
        object FilterClicked : Action()
        object SortClicked : Action()
        object SearchClicked : Action()
    }

    /**
     * Every field has a default, so initState can return State() as the empty, idle screen.
     * Handlers change it only through copy.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val toolbarTitle: String? = null,
        val seasonName: String? = null,
        val personnel: List<RosterStaffUiModel> = emptyList(),
        val rosterFilter: RosterFilterUiModel? = null,
        val rosterSort: RosterSortUiModel? = null,
        val shouldShowDropdown: Boolean = false,
        val footerAdMeta: AdvertisementMeta? = null,
        val hideActions: Boolean = false,
        val emptyStateMessage: String? = null,
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    /**
     * Each destination carries what the target screen needs. Sort, filter and season picker
     * destinations also carry the store's screenSourceId.
     */
    sealed class Screen {
        data class PersonnelDetail(
            val id: String,
            val type: PersonnelType,
            val rosterId: String,
            val playerRosterId: String?,
            val sportShortName: String,
        ) : Screen()

        data class RosterSortScreen(
            val sourceId: String,
            val selectedFilter: RosterFilter,
            val currentSort: RosterSortOption,
            val hasNumber: Boolean,
            val hasPosition: Boolean,
        ) : Screen()

        data class RosterFilterScreen(
            val sourceId: String,
            val selectedSport: Sport,
            val currentFilter: RosterFilter,
        ) : Screen()

        data class RosterSearch(
            val filter: RosterFilter,
            val sportShortName: String,
        ) : Screen()

        data class SeasonPicker(
            val sourceId: String,
            val sportId: Int,
            val selectedId: String,
            val sourceScreen: String,
        ) : Screen()
    }

    /**
     * screenSourceId defaults to the team source id and is the key used to filter incoming roster
     * events. rosterId, when given, picks the matching season after seasons are fetched.
     */
    class Store(
        private val configRepository: ConfigRepository,
        private val rosterRepository: RosterRepository,
        private val scheduleRepository: ScheduleRepository,
        internal val filterProvider: RosterFilterProvider,
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus,
        internal val uiMapper: RosterUiMapper,
        internal val screenSourceId: String = TeamContract.TEAM_SOURCE_ID,
        private val analyticsManager: AnalyticsManager,
        private val adTargetingProvider: AdTargetingProvider,
        private val stringResolver: StringResolver,
        private val rosterId: String?,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * These two are lateinit, so reading them before they are assigned throws. That is why the
         * click handlers check isInitialized first.
         */
        internal lateinit var selectedSport: Sport
        internal lateinit var selectedSeason: Season
        private var roster: Roster? = null
        /**
         * These defaults hold until getRosterOptions restores saved values or the first roster
         * load chooses a sort.
         */
        internal var selectedFilter: RosterFilter = RosterFilter.PLAYERS
        internal var selectedSortOption = RosterSortOption.NUMBER

        /**
         * Recomputed on each roster load: true when at least one player has a non-blank number or
         * position.
         */
        internal var hasNumber: Boolean = false
        internal var hasPosition: Boolean = false
        /**
         * Lets only the first successful roster load of this store instance choose the sort from
         * the data.
         */
        private var initialLoad: Boolean = true

        /**
         * The subscription starts when the store is built, before any Init action is dispatched.
         */
        init {
            subscribeToRosterEvents()
        }

        override fun initState(): State = State()

        private fun subscribeToRosterEvents() {
            launch {
                // Only events for this screenSourceId are handled, so stores on other screens
                // ignore each other's sort, filter and season selections.
                ScreenSourceEventFlow(eventBus.events.getFilteredEvents<RosterEvent>(), this@Store)
                    .collect(RosterEventCollector(this@Store))
            }
        }

        /**
         * Synchronously replaces currentState with a modified copy of itself.
         */
        private fun updateState(update: State.() -> State) {
            currentState = currentState.update()
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Init -> init(action.sportId)
                is Action.PersonnelClicked -> onPersonnelClicked(action)
                is Action.RosterDropdownClicked -> onRosterDropdownClicked()
                is Action.FilterClicked -> onFilterClicked()
                is Action.SortClicked -> onSortClicked()
                is Action.SearchClicked -> onSearchClicked()
            }
        }

        /**
         * Progress is shown and old error and empty messages are cleared before the async work
         * starts.
         */
        private fun init(sportId: Int) {
            updateState { copy(inProgress = true, errorMessage = null, emptyStateMessage = null) }
            launch {
                // A null sport result ends init here, clearing progress and showing the error, if any.
                val sportResponse = configRepository.getSport(sportId)
                // run returns from the launch block, so nothing below runs without a sport.
                selectedSport = sportResponse.result ?: run {
                    updateState { copy(inProgress = false) }
                    sportResponse.error?.let(::handleError)
                    return@launch
                }
                // A sport that is not real gets the empty-state message with actions hidden. No
                // ad, season or roster request is made.
                if (!selectedSport.isRealSport) {
                    setNoRosterAvailableContent()
                    return@launch
                }
                val footerAdMeta = getFooterAdMeta()
                updateStateSafely {
                    it.copy(footerAdMeta = footerAdMeta, toolbarTitle = selectedSport.name)
                }
                // Must run before loadContent, because a restored season lets loadContent skip the
                // season fetch.
                getRosterOptions()
                loadContent()
            }
        }

        /**
         * A null result from the repository leaves the current season, filter and sort unchanged.
         */
        private fun getRosterOptions() {
            rosterRepository.getRosterOptions(selectedSport)?.let { options ->
                selectedSeason = options.season
                selectedFilter = options.filter
                selectedSortOption = options.sort
            }
        }

        /**
         * Caches the last loaded roster, if any, and persists the current selections for the
         * sport. It reads selectedSport and selectedSeason, so both must be set when it runs.
         */
        private fun saveOptions() {
            roster?.let { rosterRepository.cacheRoster(it) }
            rosterRepository.setRosterOptions(
                sport = selectedSport,
                season = selectedSeason,
                rosterFilter = selectedFilter,
                rosterSortOption = selectedSortOption,
            )
        }

        /**
         * If a season was already assigned, for example from restored options, it goes straight to
         * loadRoster. loadRoster's default then shows the dropdown.
         */
        internal suspend fun loadContent() {
            if (::selectedSeason.isInitialized) {
                loadRoster()
            } else {
                // Result and error are checked independently. A response with neither changes no
                // state here.
                rosterRepository.fetchSeasons(selectedSport.id, selectedSport.shortName, selectedSport.name).let {
                    it.result?.run {
                        if (seasons.isNotEmpty()) {
                            // Prefers the season whose rosterId matches, else the first one in the
                            // list.
                            selectedSeason =
                                seasons.find { it.rosterId == rosterId }
                                    ?: seasons.first()
                            // For example, three seasons give true and a single season gives
                            // false, hiding the dropdown.
                            val shouldShowDropdown = seasons.size > 1
                            loadRoster(shouldShowDropdown)
                        } else {
                            setNoRosterAvailableContent()
                        }
                    }
                    it.error?.let(::handleError)
                }
            }
        }

        private fun setNoRosterAvailableContent() {
            // Resolves the localized text and upper-cases it before it goes into state.
            val message = stringResolver.resolve(StringResource("no_roster_for_team", null)).uppercase()
            updateState {
                copy(
                    inProgress = false,
                    personnel = emptyList(),
                    hideActions = true,
                    emptyStateMessage = message,
                )
            }
        }

        /**
         * Clears the personnel list and shows progress first, so the previous season's or filter's
         * list is not shown while loading.
         */
        private suspend fun loadRoster(shouldShowDropdown: Boolean = true) {
            updateStateSafely {
                it.copy(
                    inProgress = true,
                    seasonName = selectedSeason.scheduleYear,
                    personnel = emptyList(),
                    shouldShowDropdown = shouldShowDropdown,
                )
            }
            // Player-type filters keep the current sort.
            when (selectedFilter) {
                RosterFilter.PLAYERS, RosterFilter.MENS, RosterFilter.WOMENS -> {
                    // no-op
                }

                RosterFilter.COACHES, RosterFilter.STAFF -> {
                    // Switching away from players drops the player-specific sort
                    when (currentState.rosterFilter?.filter) {
                        // currentState.rosterFilter still holds the previously loaded filter while
                        // selectedFilter holds the new one. For example, going from PLAYERS to
                        // COACHES sets the sort to NONE.
                        RosterFilter.PLAYERS -> selectedSortOption = RosterSortOption.NONE
                        else -> Unit
                    }
                }
            }
            // The repository is asked with the current season, sport, filter and sort fields.
            rosterRepository.getRoster(
                playSeason = selectedSeason,
                sport = selectedSport,
                rosterFilter = selectedFilter,
                rosterSortOptions = selectedSortOption,
            ).let { response ->
                response.result?.let { roster -> onRosterLoaded(roster) }
                response.error?.let(::handleError)
            }
        }

        /**
         * Keeps the roster for later caching and for the search check in onSearchClicked.
         */
        private suspend fun onRosterLoaded(roster: Roster) {
            this.roster = roster
            val filterOptions = filterProvider.provideFilterOptions(selectedSport)
            hasNumber = false
            hasPosition = false
            // One player with number "12" among blank ones is enough to make hasNumber true.
            roster.players.forEach { player ->
                hasNumber = hasNumber || player.positionNumber.isNotBlank()
                hasPosition = hasPosition || player.positionName.isNotBlank()
            }
            // This overrides any restored sort on the first load. A roster where no player has a
            // number starts sorted by NAME, otherwise by NUMBER.
            if (initialLoad) {
                selectedSortOption =
                    if (hasNumber) RosterSortOption.NUMBER else RosterSortOption.NAME
                initialLoad = false
            }
            // The offered sort options depend on the filter and both flags, so they must be
            // computed after the flags.
            val sortOptions = filterProvider.provideSortOptions(selectedFilter, hasNumber, hasPosition)
            val personnel = uiMapper.mapPersonnel(roster)
            // If the selected filter or sort is not among the provided options, find returns null
            // and that field in State becomes null.
            updateStateSafely {
                it.copy(
                    inProgress = false,
                    rosterFilter = filterOptions.find { it.filter == selectedFilter },
                    rosterSort = sortOptions.find { it.sortOption == selectedSortOption },
                    personnel = personnel,
                    errorMessage = null,
                )
            }
            // Persisting after each successful load keeps saved options in step with what is
            // shown.
            saveOptions()
        }

        /**
         * Only a GoogleAd meta gets roster footer targeting params added through copy. Any other
         * meta, or null, is returned as is.
         */
        private suspend fun getFooterAdMeta(): AdvertisementMeta? {
            val (meta) = configRepository.getAdvertisementMeta(
                type = AdvertisementType.MIXIN,
                sportShortName = selectedSport.shortName,
            )
            val adParams = adTargetingProvider.getRosterFooterAdParams(selectedSport.shortName)
            return if (meta is AdvertisementMeta.GoogleAd) {
                val footerAdMeta = meta.copy(targetingParams = adParams)
                footerAdMeta
            } else {
                meta
            }
        }

        /**
         * Needs both the sport for its id and the season for the preselected rosterId. Before they
         * are set, the click does nothing.
         */
        private fun onRosterDropdownClicked() {
            if (::selectedSeason.isInitialized && ::selectedSport.isInitialized) {
                sideEffect(
                    SideEffect.Navigate(
                        Screen.SeasonPicker(
                            sourceId = screenSourceId,
                            sportId = selectedSport.id.toInt(),
                            selectedId = selectedSeason.rosterId,
                            sourceScreen = SeasonPickerContract.ROSTER_SCREEN,
                        ),
                    ),
                )
            }
        }

        /**
         * Runs in a coroutine so analytics, saving options and navigation happen in that order.
         */
        private fun onPersonnelClicked(clicked: Action.PersonnelClicked) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.PersonnelClicked(clicked.id))
                saveOptions()
                sideEffect(
                    SideEffect.Navigate(
                        Screen.PersonnelDetail(
                            clicked.id,
                            clicked.type,
                            clicked.rosterId,
                            clicked.personnelRosterId,
                            selectedSport.shortName,
                        ),
                    ),
                )
            }
        }

        /**
         * Only the sport is required. Filter and source id always have values.
         */
        private fun onFilterClicked() {
            if (::selectedSport.isInitialized) {
                sideEffect(
                    SideEffect.Navigate(
                        Screen.RosterFilterScreen(
                            screenSourceId,
                            selectedSport,
                            selectedFilter,
                        ),
                    ),
                )
            }
        }

        /**
         * Passes the flags from the last roster load along with the current filter and sort.
         */
        private fun onSortClicked() {
            if (::selectedSport.isInitialized) {
                sideEffect(
                    SideEffect.Navigate(
                        Screen.RosterSortScreen(
                            sourceId = screenSourceId,
                            selectedFilter = selectedFilter,
                            currentSort = selectedSortOption,
                            hasNumber = hasNumber,
                            hasPosition = hasPosition,
                        ),
                    ),
                )
            }
        }

        /**
         * Options are saved whenever sport and season are set. Navigation to search happens only
         * after a roster has actually loaded.
         */
        private fun onSearchClicked() {
            if (::selectedSport.isInitialized && ::selectedSeason.isInitialized) {
                saveOptions()
                if (roster != null) {
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.RosterSearch(
                                filter = selectedFilter,
                                sportShortName = selectedSport.shortName,
                            ),
                        ),
                    )
                }
            }
        }

        /**
         * Hides progress and stores the message that the error handler produces for the repository
         * error.
         */
        private fun handleError(e: RepositoryError) {
            // errorMessage is cleared by Init and by each successful roster load.
            updateState {
                copy(
                    inProgress = false,
                    errorMessage = errorHandler.getErrorMessage(e),
                )
            }
        }
    }
}
