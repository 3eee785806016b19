/*
 * Holds the More screen's state, user actions and one-off side effects, plus the store that turns
 * those actions into state updates and navigation requests. When the store is created, it loads
 * the user, sports, ads, navigation items and segments in one coroutine. It then keeps listening
 * on the event bus for auth changes and favourite-team changes, so the favourites list stays
 * current. Clicks go through dispatch, which either replaces the current State with a copy or
 * emits a Navigate side effect after turning a URL or deep link into an AppScreen. Ticket-account
 * saves can emit a second side effect that carries attributes returned by the repository.
 */
package com.sydatia.shared.presentation.more

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.getFilteredEvents
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.sports.SegmentRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.base.model.SegmentsUiModel
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import com.sydatia.shared.presentation.more.model.MoreNavItem
import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionUiMapper

import io.ktor.http.Url

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Groups the screen's contract types so the screen and the store share one namespace for State,
 * Action and SideEffect.
 */
interface MoreContract {
    /**
     * Immutable screen snapshot that the store replaces with a copy on each change; initState
     * returns these defaults, so they are what the screen shows before loading finishes.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val airshipUserId: String? = null,
        val accountLabel: String? = null,
        val favoriteSports: List<SportUiModel> = emptyList(),
        val navigationItems: List<MoreNavItem> = emptyList(),
        val toolbarAdMeta: AdvertisementMeta? = null,
        val footerAdMeta: AdvertisementMeta? = null,
        val shouldDisplayLoginDialog: Boolean = false,
        val shouldDisplayDebugPopup: Boolean = false,
        val segments: List<SegmentsUiModel> = emptyList(),
    ) : com.sydatia.shared.core.State

    /**
     * Every intent the screen can send; dispatch matches each subtype in a when, so a new subtype
     * needs a branch there.
     */
    sealed class Action : com.sydatia.shared.core.Action {
        data class URIItemClicked(
            val uri: String,
        ) : Action()

        data class NavItemClicked(
            val navItem: MoreNavItem,
        ) : Action()

        data class FavoriteSportClicked(
            val uiModel: SportUiModel,
        ) : Action()

        object EditFavoriteSportClicked : Action()

        object OnLoginClicked : Action()

        object OnCancelClicked : Action()

        /**
         * The token may be null and is passed to the config repository unchanged.
         */
        data class SaveSelsatroToken(
            val token: String?,
        ) : Action()

        /**
         * Regular-account data; dispatch sends it on with isStudent false, while the student
         * variant below passes true.
         */
        data class SaveTicketMasterUser(
            val userData: TicketMasterUserData?,
        ) : Action()

        data class SaveTicketMasterStudentUser(
            val studentData: TicketMasterUserData?,
        ) : Action()

        /**
         * dispatch passes sourceDeepLink first and isStudent second to
         * handleTicketMasterAccountSelected, the reverse of the order declared here.
         */
        data class TicketMasterAccountSelected(
            val isStudent: Boolean,
            val sourceDeepLink: String,
        ) : Action()

        object ClearError : Action()

        object VenueTicketingAlertConfirmed : Action()

        data object ManageTicketsClicked : Action()

        data object PurchaseTicketsClicked : Action()

        object EditFanTypeClicked : Action()

        object DebugActionClicked : Action()

        // Debug popup
        object OnDebugDismissClicked : Action()
    }

    /**
     * One-off outputs emitted through sideEffect instead of being kept in State.
     */
    sealed class SideEffect : Effect {
        data class Navigate(
            val screen: AppScreen,
        ) : SideEffect()

        /**
         * Values may be null; the map is the repository result, forwarded without change.
         */
        data class SaveAirshipAttributes(
            val attributes: Map<String, Any?>,
        ) : SideEffect()
    }

    /**
     * The init block starts loads and event collectors as soon as the store is built, so every
     * dependency must be usable at construction time.
     */
    class Store(
        private val errorHandler: ErrorHandler,
        private val configRepository: ConfigRepository,
        private val sportRepository: SportRepository,
        internal val uiMapper: MoreUiMapper,
        internal val authRepository: AuthRepository,
        private val eventBus: EventBus,
        private val adTargetingProvider: AdTargetingProvider,
        internal val deepLinkRouter: DeepLinkRouter,
        private val ticketMasterRepository: TicketMasterRepository,
        private val segmentRepository: SegmentRepository,
        private val segmentSelectionUiMapper: SegmentSelectionUiMapper,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(),
        SelectionHandler by SelectionHandlerImpl() {
        /**
         * Set by loadContent and again after each distinct auth event; it stays null until the
         * first read returns a user, or if no user comes back.
         */
        internal var user: User? = null

        /**
         * Keeps the favourite-teams collector's Job so onEditFavoriteSports can start a new one if
         * it is no longer active.
         */
        private var favoriteSportJob: Job? = null

        /**
         * loadContent marks the state as loading synchronously before its coroutine starts; the
         * two observers then run in their own coroutines alongside it.
         */
        init {
            loadContent()
            observeAuthStatusChange()
            favoriteSportJob = observeFavoriteSportChange()
        }

        override fun initState(): State = State()

        /**
         * Routes each action to an inline state copy or to a handler; handlers that call
         * repositories or parse deep links launch coroutines, so dispatch returns before their
         * results arrive.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.URIItemClicked -> handleItemClick(action.uri)
                is Action.NavItemClicked -> handleNavItemClicked(action.navItem)
                is Action.FavoriteSportClicked -> onFavoriteSportClicked(action.uiModel.id)
                Action.EditFavoriteSportClicked -> onEditFavoriteSports()
                Action.OnLoginClicked -> onLoginClicked()
                Action.OnCancelClicked -> onCancelClicked()
                Action.DebugActionClicked -> onDebugActionClicked()
                Action.OnDebugDismissClicked -> onDebugDismissClicked()
                // Only the message is cleared; inProgress and all other fields keep their values.
                Action.ClearError -> {
                    setCurrentState(
                        getCurrentState().copy(
                            errorMessage = null,
                        ),
                    )
                }

                is Action.SaveSelsatroToken -> configRepository.saveSelsatroToken(action.token)
                is Action.SaveTicketMasterUser -> onSaveTicketMasterUser(action.userData, false)
                is Action.SaveTicketMasterStudentUser -> onSaveTicketMasterUser(action.studentData, true)
                is Action.TicketMasterAccountSelected -> handleTicketMasterAccountSelected(action.sourceDeepLink, action.isStudent)
                Action.VenueTicketingAlertConfirmed -> handleTicketingAlertConfirmed()
                is Action.EditFanTypeClicked -> sideEffect(SideEffect.Navigate(AppScreen.FanTypeEdit))
                // Both Selsatro options share one handler, which picks the route and default URL
                // from the action type.
                Action.ManageTicketsClicked, Action.PurchaseTicketsClicked -> handleSelsatroOptionClicked(action)
            }
        }

        /**
         * The configured constant wins: a non-null URL opens directly in a WebView, and only a
         * null constant leads to building and resolving the deep link. Any action other than
         * ManageTicketsClicked takes the purchase branch.
         */
        fun handleSelsatroOptionClicked(action: Action) {
            val screenPart: String
            val defaultUrl: String?
            if (action is Action.ManageTicketsClicked) {
                screenPart = "manage"
                defaultUrl = AppConstants.selsatroManageTicketsUrl
            } else {
                screenPart = "purchase"
                defaultUrl = AppConstants.selsatroPurchaseTicketsUrl
            }
            if (defaultUrl != null) {
                sideEffect(SideEffect.Navigate(AppScreen.WebView(defaultUrl)))
            } else {
                // Resolution suspends, so it runs in a coroutine; the final screen of the parsed
                // list is the one navigated to.
                launch {
                    val deeplinkRoute = DeepLinkRouter.selsatroDeepLink(screenPart)
                    val deeplinkUrl = deepLinkRouter.parseDeepLink(Url(deeplinkRoute)).last()
                    sideEffect(SideEffect.Navigate(deeplinkUrl))
                }
            }
        }

        /**
         * When the repository returns attributes, they are emitted as a side effect; when the
         * result is null, nothing is emitted and State is left untouched.
         */
        private fun onSaveTicketMasterUser(
            userData: TicketMasterUserData?,
            isStudent: Boolean,
        ) {
            launch {
                val result =
                    ticketMasterRepository.handleTicketMasterUser(
                        userData,
                        isStudent,
                    )
                result.result?.let { attributes ->
                    sideEffect(SideEffect.SaveAirshipAttributes(attributes))
                }
            }
        }

        /**
         * Runs the whole first load in one coroutine in a fixed order: user, all sports,
         * favourites, footer and toolbar ads, navigation items, and finally segments.
         */
        private fun loadContent() {
            setCurrentState(
                getCurrentState().copy(
                    inProgress = true,
                    errorMessage = null,
                ),
            )
            launch {
                user = authRepository.getUser().result

                // A failed sports or favourites read becomes an empty list instead of an error, so
                // the later mapping still runs.
                val allSports = sportRepository.getAllSports(false).result ?: emptyList()
                val favoriteSports = sportRepository.getFavoriteSports().result ?: emptyList()

                val footerAdMeta = getFooterAdMeta()

                val (topAdMeta, _) = configRepository.getAdvertisementMeta(AdvertisementType.PRESENTED_BY)

                // Result and error are checked separately, so a response carrying both shows the
                // data and the error message; with neither, nav items and ads keep their defaults.
                val navigationResult = configRepository.getNavigationItems()
                if (navigationResult.result != null) {
                    onDataLoaded(navigationResult.result!!, topAdMeta, footerAdMeta, allSports, favoriteSports)
                }
                if (navigationResult.error != null) {
                    handleError(navigationResult.error!!)
                }

                // Segments are loaded even when navigation failed, and this copy clears inProgress
                // whatever the earlier outcome was.
                val segments = segmentRepository.getAllSegments()
                setCurrentState(
                    getCurrentState().copy(
                        inProgress = false,
                        segments = segmentSelectionUiMapper.map(segments),
                    ),
                )
                updateStateSafely { state -> state.copy(inProgress = false) }
            }
        }

        /**
         * Fetches the MENU_PARTNERS ad and, only when it is a GoogleAd, replaces its targeting
         * params with the provider's footer params; any other ad type, or null, is returned as
         * fetched.
         */
        suspend fun getFooterAdMeta(): AdvertisementMeta? {
            var (footerAdMeta, _) = configRepository.getAdvertisementMeta(AdvertisementType.MENU_PARTNERS)
            val customParams = adTargetingProvider.getMoreFooterAdParams()
            if (footerAdMeta is AdvertisementMeta.GoogleAd) {
                footerAdMeta =
                    footerAdMeta.copy(
                        targetingParams = customParams,
                    )
            }
            return footerAdMeta
        }

        /**
         * Writes all loaded content in one copy so the screen gets favourites, nav items and both
         * ads together; the nav mapping receives allSports alongside the nav items.
         */
        suspend fun onDataLoaded(
            navItems: List<NavigationItem>,
            toolbarAdMeta: AdvertisementMeta?,
            footerAdMeta: AdvertisementMeta?,
            allSports: List<Sport>,
            favoriteSports: List<Sport>,
        ) {
            updateStateSafely { state ->
                state.copy(
                    inProgress = false,
                    favoriteSports = uiMapper.mapFavoriteSports(favoriteSports),
                    navigationItems =
                        uiMapper.mapMoreNavigation(
                            navItems,
                            allSports,
                        ),
                    toolbarAdMeta = toolbarAdMeta,
                    footerAdMeta = footerAdMeta,
                )
            }
        }

        /**
         * Runs for each FavoriteTeamsSet event; it re-reads the favourites and replaces only that
         * list, and a failed read empties it.
         */
        suspend fun onFavoriteSportsChanged() {
            val favoriteSports = sportRepository.getFavoriteSports().result ?: emptyList()

            updateStateSafely { state ->
                state.copy(
                    favoriteSports = uiMapper.mapFavoriteSports(favoriteSports),
                )
            }
        }

        /**
         * Performs the same read and update as onFavoriteSportsChanged, here after an auth change.
         */
        suspend fun refreshFavoriteSports() {
            val favoriteSports = sportRepository.getFavoriteSports().result ?: emptyList()

            updateStateSafely { state ->
                state.copy(
                    favoriteSports = uiMapper.mapFavoriteSports(favoriteSports),
                )
            }
        }

        /**
         * An item with sub-items only expands or collapses in place; a leaf item or a sub-item
         * navigates through its contentUrl; a header ignores the click.
         */
        fun handleNavItemClicked(clickedItem: MoreNavItem) {
            when (clickedItem) {
                is MoreNavItem.Item ->
                    if (clickedItem.subItems.isNotEmpty()) {
                        // Only the Item whose id matches has isSelected (expanded) flipped. Every
                        // other entry is returned as is.
                        val updatedItems =
                            toggleItemSelection(
                                getCurrentState().navigationItems,
                                clickedItem.id,
                            ) { item ->
                                if (item is MoreNavItem.Item) item.copy(isSelected = !item.isSelected) else item
                            }
                        // Writes the toggled list back; an expandable item never triggers
                        // navigation.
                        setCurrentState(
                            getCurrentState().copy(navigationItems = updatedItems),
                        )
                    } else {
                        handleItemClick(clickedItem.contentUrl)
                    }

                is MoreNavItem.SubItem -> {
                    handleItemClick(clickedItem.contentUrl)
                }

                is MoreNavItem.Header -> Unit
            }
        }

        /**
         * Parses the string as a URL and lets the router turn it into a list of screens; only the
         * last one is used, so a link resolving to three screens produces a single Navigate to the
         * third.
         */
        fun handleItemClick(contentUrl: String) {
            launch {
                // Unlike the Selsatro paths, an unresolvable link yields an empty list here and
                // quietly produces no navigation.
                val deeplinkUrl = deepLinkRouter.parseDeepLink(Url(contentUrl)).lastOrNull()

                deeplinkUrl?.let { screen ->
                    sideEffect(SideEffect.Navigate(screen))
                }
            }
        }

        fun onEditFavoriteSports() {
            // Collection is running before navigating, so FavoriteTeamsSet events posted while
            // the favourites screen is open are picked up.
            if (favoriteSportJob?.isActive != true) favoriteSportJob = observeFavoriteSportChange()
            sideEffect(SideEffect.Navigate(AppScreen.FavouriteSports))
        }

        /**
         * Ids are strings in the UI model: "12" navigates to Team(12), while a non-numeric id such
         * as "abc" gives null and nothing happens.
         */
        fun onFavoriteSportClicked(sportId: String) {
            sportId.toIntOrNull()?.let {
                sideEffect(SideEffect.Navigate(AppScreen.Team(it)))
            }
        }

        /**
         * Each event starts its own coroutine that reloads the user and then the favourites, so
         * events in quick succession can run these reloads at the same time.
         */
        fun onAuthStatusChanged(event: Event.AuthStatusChanged) {
            launch {
                user = authRepository.getUser().result
                refreshFavoriteSports()
            }
        }

        /**
         * distinctUntilChanged drops an event equal to the one just before it, so a repeated
         * identical auth event does not trigger another reload.
         */
        fun observeAuthStatusChange() =
            launch {
                eventBus
                    .getFilteredEvents<Event.AuthStatusChanged>()
                    .distinctUntilChanged()
                    .onEach(::onAuthStatusChanged)
                    .collect()
            }

        /**
         * Returns the collector Job so it can be stored in favoriteSportJob; unlike the auth
         * observer, it reacts to every event, repeats included.
         */
        fun observeFavoriteSportChange() =
            launch {
                eventBus
                    .getFilteredEvents<Event.FavoriteTeamsSet>()
                    .collect {
                        onFavoriteSportsChanged()
                    }
            }

        /**
         * Clears the login dialog flag, then requests the sign-in screen with the More screen as
         * parent and null as the second argument.
         */
        fun onLoginClicked() {
            setCurrentState(
                getCurrentState().copy(
                    shouldDisplayLoginDialog = false,
                ),
            )
            sideEffect(
                SideEffect.Navigate(
                    AppScreen.SignIn(
                        NavParent.MORE_SCREEN,
                        null,
                    ),
                ),
            )
        }

        fun onCancelClicked() {
            setCurrentState(
                getCurrentState().copy(
                    shouldDisplayLoginDialog = false,
                ),
            )
        }

        /**
         * Turns the repository error into display text through errorHandler and clears inProgress;
         * the message stays in State until ClearError removes it.
         */
        private fun handleError(error: RepositoryError) {
            setCurrentState(
                getCurrentState().copy(
                    inProgress = false,
                    errorMessage = errorHandler.getErrorMessage(error),
                ),
            )
        }

        /**
         * Only raises the popup flag; OnDebugDismissClicked lowers it again.
         */
        fun onDebugActionClicked() {
            setCurrentState(
                getCurrentState().copy(
                    shouldDisplayDebugPopup = true,
                ),
            )
        }

        fun onDebugDismissClicked() {
            setCurrentState(
                getCurrentState().copy(
                    shouldDisplayDebugPopup = false,
                ),
            )
        }

        fun handleTicketingAlertConfirmed() {
            launch {
                // This always resolves the "manage" Selsatro deep link and never consults the
                // configured manage-tickets URL.
                val deeplinkRoute = DeepLinkRouter.selsatroDeepLink("manage")
                val deeplinkUrl = deepLinkRouter.parseDeepLink(Url(deeplinkRoute)).last()
                sideEffect(SideEffect.Navigate(deeplinkUrl))
            }
        }

        /**
         * Passes this store to HandleTicketMasterAccountAction and invokes it inside a coroutine;
         * the store's internal members, such as user, authRepository and deepLinkRouter, are
         * visible anywhere within the module.
         */
        fun handleTicketMasterAccountSelected(
            deepLink: String,
            isStudent: Boolean,
        ) {
            launch {
                HandleTicketMasterAccountAction(isStudent, this@Store, deepLink)()
            }
        }
    }
}
