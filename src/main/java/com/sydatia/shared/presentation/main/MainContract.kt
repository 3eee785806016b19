package com.sydatia.shared.presentation.main

import com.sydatia.shared.core.DeepLinkBuilder
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.NetworkConnectivityManager
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.config.model.venuenext.VenueNextTicketMasterInstance
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import io.ktor.http.Url
import kotlinx.coroutines.launch

interface MainContract {

    data class State(
            val inProgress: Boolean = false,
            val loggedIn: Boolean = false,
            val navItems: List<NavigationItem>,
            val moreNavItems: List<NavigationItem>,
            val errorMessage: String? = null,
            val networkErrorMessage: String? = null,
            val adMeta: AdvertisementMeta? = null,
            val isLive: Boolean = false,
            val selectedTabId: Int = 0

    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class TabSelected(val navigationId: Int) : Action()
        data class DeepLink(val url: String) : Action()
        object Retry : Action()
        object AdDismiss : Action()
        object ManageTicketsClicked : Action()
        object PurchaseTicketsClicked : Action()
        object ShowSplash : Action()
        object VenueTicketingAlertConfirmed : Action()
        object TicketsCancelClicked : Action()
        data class TicketMasterAccountSelected(val isStudent: Boolean, val sourceDeepLink: String): Action()
        data class NavigateBack(val screen: AppScreen): Action()
        data class SaveSelsatroToken(val token: String?) : Action()
        data class SaveTicketMasterUser(val userData: TicketMasterUserData?): Action()
        data class SaveTicketMasterStudentUser(val studentData: TicketMasterUserData?): Action()
        data class SaveFanMakerUserId(val userId: String?) : Action()

    }

    sealed class SideEffect : Effect {
        /**
         * Used to perform navigation
         *
         * @param screen The AppScreen navigation item denoting the page to be loaded
         * @param route The host of the deep link when it uses the app scheme, otherwise null
         * @param moreNav is the optional appscreen that will be the child screen of AppScreen.More
         */
        data class Navigate(val screen: AppScreen, val route: String?  = null, val isDeepLink: Boolean, val moreNav: AppScreen? = null) : SideEffect()

        /**
         * The signed-in user's email has changed, so airship data should be updated
         */
        data class AirshipDataChanged(val userEmail: String?) : SideEffect()
        data class SaveAirshipAttributes(val attributes: Map<String, Any?>) : SideEffect()

    }

    class Store(

                private val configRepository: ConfigRepository,
                private val errorHandler: ErrorHandler,
                private val networkConnectivityManager: NetworkConnectivityManager,
                private val stringResolver: StringResolver,
                private val eventBus: EventBus,
                private val mediaRepository: MediaRepository,
                private val adTargetingProvider: AdTargetingProvider,
                private val authDao: AuthDao,
                private val authRepository: AuthRepository,
                private val analyticsManager: AnalyticsManager,
                private val deepLinkRouter: DeepLinkRouter,
                private val settingsDao: SettingsDao,
                private val ticketMasterRepository: TicketMasterRepository,
                private val newsRepository: NewsRepository) :
        com.sydatia.shared.core.Store<State, Action, SideEffect>() {


        /**
         * Whenever a deep link has been entered into the app, we set this to true so to avoid
         * navigating to other screens while a deep link is being handled
         */
        private var isHandlingDeepLink = false

        /**
         * Tab that was selected before the last bottom navigation tap, restored when the tickets
         * flow is cancelled
         */
        private var cachedBackStackTabId = 0

        init {
            listenToNetworkEvents()
            listenToAnalyticsEvents()
            listenToUnauthorisedEvents()
            listenToAirshipEvents()
            launch {
                // The steps run in sequence: the bottom nav loads first, then the More items, then
                // the initial user is reported.
                initializeBottomNavigation()
                getMoreNavItems()
                sendInitialUserId()
            }
        }

        /**
         * Upon initial load, pass the registered user's email, if one exists, to [handleUserChanges]
         */
        private suspend fun sendInitialUserId() {
            // Guests and failed lookups both report a null email, so Airship data is always sent
            // once at startup.
            val result = authRepository.getUser().result
            (result as? User.Registered)?.let {
                handleUserChanges(it.email)
            } ?: handleUserChanges(null)
        }

        private suspend fun getMoreNavItems() {
            // On failure the More items keep their previous value, which is empty at startup.
            configRepository.getNavigationItems().result?.let {
                currentState = currentState.copy(moreNavItems = it)
            }
        }

        private fun listenToNetworkEvents() {
            launch {
                // The offline text is resolved once, before collecting, and reused for every
                // failure event.
                val message = stringResolver.resolve(StringResource("error_offline", null))
                networkConnectivityManager.events.collect { event ->
                    when (event) {
                        is NetworkEvent.ActionFailed -> {
                            currentState = currentState.copy(networkErrorMessage = message)
                        }

                        else -> {
                            // Any event other than a failed action clears the offline message.
                            currentState = currentState.copy(networkErrorMessage = null)
                        }
                    }
                }
            }
        }

        /**
         * Listen to ad tracking events so we know when to raise ads
         */
        private fun listenToAnalyticsEvents() {
            launch {
                AnalyticsEventFlow(eventBus.events).collect(AnalyticsEventCollector(this@Store))
            }
        }

        private fun listenToUnauthorisedEvents() {
            launch {
                UnauthorisedEventFlow(eventBus.events).collect(UnauthorisedEventCollector(this@Store))
            }
        }


        /**
         * Listen to sign-in and sign-out events so the user that airship uses is updated
         */
        private fun listenToAirshipEvents() {
            launch {
                AirshipEventFlow(eventBus.events).collect(AirshipEventCollector(this@Store))
            }
        }


        internal fun handleUserChanges(userEmail: String?) {
            sideEffect(
                SideEffect.AirshipDataChanged(
                    userEmail = userEmail
                )
            )
        }

        public override fun dispatch(action: Action) {
            when (action) {
                is Action.TabSelected -> onBottomNavItemClicked(action.navigationId)
                is Action.DeepLink -> onDeepLinkRetrieved(action.url, true)
                Action.Retry -> retryFailed()
                Action.AdDismiss -> onDismissAd()
                Action.ManageTicketsClicked -> {
                    // A configured manage URL opens directly in a web view. Only when it is null
                    // does the Selsatro deep link route take over.
                    AppConstants.selsatroManageTicketsUrl?.let {
                        navigateToWebView(it)
                    } ?: kotlin.run {
                        onDeepLinkRetrieved(DeepLinkRouter.selsatroDeepLink("manage"))
                    }
                }

                Action.PurchaseTicketsClicked ->  {
                    AppConstants.selsatroPurchaseTicketsUrl?.let {
                        navigateToWebView(it)
                    } ?: kotlin.run {
                        onDeepLinkRetrieved(DeepLinkRouter.selsatroDeepLink("purchase"))
                    }
                }

                Action.TicketsCancelClicked ->  {
                    // This restores the tab in use before the tickets flow, then resets the cache
                    // to 0 so a second cancel lands on the first tab.
                    currentState = currentState.copy(selectedTabId = cachedBackStackTabId)
                    cachedBackStackTabId = 0
                }

                is Action.NavigateBack -> {
                    // Going back from Home selects the first tab, and any other screen selects the
                    // last bottom nav position.
                    currentState = currentState.copy(selectedTabId = if(action.screen is AppScreen.Home) 0 else currentState.navItems.lastIndex)
                }
                is Action.SaveSelsatroToken -> configRepository.saveSelsatroToken(action.token)
                is Action.SaveTicketMasterUser -> onSaveTicketMasterUser(action.userData, false)
                Action.ShowSplash -> {
                    // Ensure the next app startup shows the splash
                    settingsDao.skipSplash = false
                    navigateToSplash()
                }
                Action.VenueTicketingAlertConfirmed -> onDeepLinkRetrieved(DeepLinkRouter.selsatroDeepLink("manage"))
                is Action.SaveTicketMasterStudentUser -> onSaveTicketMasterUser(action.studentData, true)
                is Action.TicketMasterAccountSelected -> {
                    val instance = if(action.isStudent) VenueNextTicketMasterInstance.STUDENT.instance else VenueNextTicketMasterInstance.NON_STUDENT.instance
                    onDeepLinkRetrieved("${action.sourceDeepLink}/${instance}")
                }

                is Action.SaveFanMakerUserId -> FanMakerRepository.userId = action.userId
            }
        }

        private fun onSaveTicketMasterUser(userData: TicketMasterUserData?, isStudent: Boolean) {
            launch {
                // A null result from the repository emits no attributes side effect.
                ticketMasterRepository.handleTicketMasterUser(userData, isStudent).result?.let { attributes ->
                    sideEffect(
                        SideEffect.SaveAirshipAttributes(attributes)
                    )
                }
            }
        }

        private fun navigateToWebView(link: String) {
            sideEffect(
                SideEffect.Navigate(AppScreen.WebView(url = link), isDeepLink = false)
            )
        }

        private fun onDeepLinkRetrieved(textLink: String, isDeepLink: Boolean = false) {
            // The flag is set before the coroutine starts, so tab taps are ignored for the whole
            // config reload as well as the routing. Every return path of handleDeepLink clears it
            // again.
            isHandlingDeepLink = true
            currentState = currentState.copy(inProgress = true)

            launch {
                // Re-initialise the config so that the navigation items are refreshed before the link is handled
                configRepository.initConfig()
                initializeBottomNavigation()

                val url = Url(textLink)

                // This matches on host only, so any path or query under a nav item's host still
                // selects that tab.
                val navigationPredicate: (NavigationItem) -> Boolean = { navItem ->
                    Url(navItem.contentUrl).host == url.host
                }
                var bottomNavPosition = currentState.navItems.indexOfFirst(navigationPredicate)
                var moreNavPosition: Int

                // Checks if the current deeplink matches one of the items in the bottom nav
                if (bottomNavPosition == -1){

                    //Checks if the current deeplink matches one of the items in the more nav
                    moreNavPosition = currentState.moreNavItems.indexOfFirst(navigationPredicate)
                    // A "sportfile" host that is not in the bottom nav selects the first tab and
                    // is opened as a sport file web view.
                    if (url.host == "sportfile"){
                        currentState = currentState.copy(inProgress = false, selectedTabId = 0)

                        handleDeepLink(url = url, isDeepLink = isDeepLink, isSportFile = true)

                        return@launch
                    }
                    else if (moreNavPosition != -1){
                        // A link that matches a More item selects the last bottom nav position,
                        // which is taken to be the More tab.
                        currentState = currentState.copy(inProgress = false, selectedTabId = currentState.navItems.lastIndex)

                        handleDeepLink(url = url, isDeepLink = isDeepLink, isMoreNav = true)
                        return@launch
                    }
                    else{
                        currentState = currentState.copy(inProgress = false)

                        handleDeepLink(url = url, isDeepLink = isDeepLink)
                        return@launch
                    }
                }
                else{

                    //Checks if the current deeplink exactly matches one of the items in the bottom nav
                    moreNavPosition = currentState.navItems.indexOfFirst {
                        // This is an exact Url comparison, unlike the host-only predicate, so
                        // scheme, path and query must all be equal.
                        Url(it.contentUrl) == url
                    }

                    if (url.host == "sportfile" && moreNavPosition != -1){
                        currentState = currentState.copy(inProgress = false, selectedTabId = moreNavPosition)
                        handleDeepLink(url = url, isDeepLink = isDeepLink)
                        return@launch
                    }

                    currentState = currentState.copy(inProgress = false, selectedTabId = bottomNavPosition)
                }

                handleDeepLink(url = url, isDeepLink = isDeepLink)
            }
        }

        private fun onBottomNavItemClicked(
                navigationId: Int
        ) {
            /**
             * If we are currently navigating a deep link, we don't want to switch tab as we are
             * navigating to a new page in it's specific tab, so ignore any tab taps here
             */
            if (isHandlingDeepLink) return

            // first() throws NoSuchElementException when no loaded nav item has this navId, so a
            // tap must only be dispatched for an item already in navItems.
            currentState.navItems.first { navigationItem ->
                navigationItem.navId == navigationId
            }.let {
                val url = Url(it.contentUrl)

                // Remember the previously selected tab so it can be restored when the tickets flow is cancelled
                cachedBackStackTabId = currentState.selectedTabId

                currentState = currentState.copy(selectedTabId = it.navId)

                launch {
                    handleDeepLink(url, false)
                }

            }
        }


        private suspend fun handleDeepLink(url: Url, isDeepLink: Boolean, isMoreNav: Boolean = false, isSportFile: Boolean = false) {

            val parsedDeepLinks = deepLinkRouter.parseDeepLink(url, isMoreNav)

            // An unroutable link emits nothing, but the flag must still be cleared or tab taps
            // would stay blocked.
            if (parsedDeepLinks.isEmpty()) {
                isHandlingDeepLink = false
                return
            }
            //Host of the deep link, passed as the navigation route when the link uses the app scheme
            var airshipDeepLink: String? = null

            // The route is set only for links using the app's own scheme. Links with any other
            // scheme navigate with a null route.
            if(url.protocol.name == DeepLinkBuilder().scheme){
                airshipDeepLink = url.host
            }

            val newsStory = parsedDeepLinks.last() as? AppScreen.NewsStory

            // The story is only fetched for links from outside the app. If the fetch fails or has
            // no redirect URL, the link falls through to normal routing below.
            if (newsStory != null && isDeepLink) {
                newsRepository.getNewsStory(newsStory.storyId.toInt()).result?.let {
                    val redirectAbsoluteUrl = it.redirectAbsoluteUrl
                    //EXTERNAL NEWS HANDLING
                    //If the "redirectAbsoluteUrl" is included in the story detail, we should just open that link
                    //In a webview
                    //If "redirectAbsoluteUrl" is not included, the deeplink handles itself like normal
                    if(!redirectAbsoluteUrl.isNullOrEmpty()){
                        sideEffect(
                            SideEffect.Navigate(AppScreen.WebView(url = redirectAbsoluteUrl), airshipDeepLink, isDeepLink, null)
                        )
                        isHandlingDeepLink = false
                        return
                    }
                }
            }

            val sportFile = parsedDeepLinks.last() as? AppScreen.SportFile

            // A SportFile screen is only opened as a web view when the caller flagged the link as
            // a sport file.
            if (isSportFile && sportFile != null) {
                sideEffect(
                    SideEffect.Navigate(AppScreen.WebView(url = sportFile.link), airshipDeepLink, isDeepLink)
                )
            }
            else if (isMoreNav){
                // For More nav links the first parsed screen is the top-level destination and the
                // last is passed as its child screen.
                val moreNav = parsedDeepLinks.first()
                sideEffect(
                    SideEffect.Navigate(moreNav, airshipDeepLink, isDeepLink, parsedDeepLinks.last())
                )
            }
            else{
                // Every parsed screen is emitted in order, so the UI receives the whole chain from
                // tab root down to the target page.
                parsedDeepLinks.forEach { appScreen ->
                    sideEffect(
                        SideEffect.Navigate(appScreen, airshipDeepLink, isDeepLink)
                    )
                }

                /** When the deep link lands in the More tab, highlight the last bottom nav item
                 * as the current tab
                 */
                if (parsedDeepLinks.first() is AppScreen.More) {
                    // The More tab is highlighted by the navId of the last bottom nav item.
                    currentState = currentState.copy(selectedTabId = currentState.navItems.last().navId)
                }

                // Page-view analytics are only sent from this branch. Sport file and More nav
                // links send none.
                val finalAppScreen = parsedDeepLinks.last()
                sendAnalyticsData(finalAppScreen)
            }
            //Reset the flag now that the deep link has been handled
            isHandlingDeepLink = false
        }

        private fun retryFailed() {
            launch {
                initializeBottomNavigation()
            }
        }

        private suspend fun sendAnalyticsData(screen: AppScreen) {

            val viewedEvent =  when (screen) {
                is AppScreen.Home -> AnalyticsEvent.PageView.HomeViewed
                is AppScreen.Media -> AnalyticsEvent.PageView.MediaViewed
                is AppScreen.Schedule -> AnalyticsEvent.PageView.ScheduleViewed
                is AppScreen.More -> AnalyticsEvent.PageView.MoreViewed
                else ->  AnalyticsEvent.PageView.CustomTabViewed(screen::class.simpleName!!)

            }
            analyticsManager.onEvent(viewedEvent)
        }


        internal suspend fun displayInterstitialAd() {
            // Only Google ads are shown, with targeting params swapped in. Other types or a failed
            // lookup leave adMeta as it was.
            val interstitialAd = configRepository.getAdvertisementMeta(AdvertisementType.INTERSTITIAL).result
            // Update specific parameters
            if (interstitialAd is AdvertisementMeta.GoogleAd) {
                val targetedParams = adTargetingProvider.getInterstitialAdParams()
                val modified =  interstitialAd.copy(targetingParams = targetedParams)
                currentState = currentState.copy(adMeta = modified)
            }


        }

        private suspend fun initializeBottomNavigation() {
            // The old error is cleared before loading. Result and error are checked separately, so
            // each one is applied if present.
            currentState = currentState.copy(inProgress = true, errorMessage = null)
            val configResult = configRepository.getBottomNavItems()
            configResult.result?.let {
                onBottomNavItemsRetrieved(it)
            }
            configResult.error?.let {
                onError(it)
            }
        }

        private suspend fun onBottomNavItemsRetrieved(items: List<NavigationItem>) {
            // Only the first item whose host is "media" is considered. When none exists, the live
            // events request is never made.
            val index = items.indexOfFirst { navItem ->
                val link = Url(navItem.contentUrl)
                link.host == "media"
            }
            if (index == -1) {
                currentState = currentState.copy(
                    inProgress = false,
                    navItems = items
                )
            } else {
                val modifiableItemsList = items.toMutableList()

                // Show a live label on the media item when there are live events
                if(getMediaLiveState()) {
                    val mediaNavItem = modifiableItemsList[index]
                    val liveText = stringResolver.resolve(StringResource("general_live", null))
                    // The media title becomes the uppercased live text, e.g. "Live" becomes
                    // "LIVE". When nothing is live the configured title stays.
                    modifiableItemsList[index] = mediaNavItem.copy(title = liveText.uppercase())
                }

                currentState = currentState.copy(
                    inProgress = false,
                    navItems = modifiableItemsList
                )
            }
        }

        private fun onError(error: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(error)
            )

        }

        suspend fun getMediaLiveState(): Boolean {
            // A failed lookup counts as no live events, so the media label stays unchanged.
            return mediaRepository.hasLiveEvents().result ?: false
        }

        private fun onDismissAd() {
            currentState = currentState.copy(adMeta = null)
        }

        /**
         * The user is logged out locally before splash navigation, so the splash starts with no
         * signed-in user.
         */
        internal fun onUserUnauthorized() {
            // Log the user out of all systems within the app
            authDao.logout()
            // After logging out, we should direct the user to the splash again
            navigateToSplash()
        }

        private fun navigateToSplash() {
            sideEffect(
                SideEffect.Navigate(AppScreen.Splash, null, false)
            )
        }

        /**
         * Both nav lists start empty until the config loads.
         */
        override fun initState(): State = State(navItems = emptyList(), moreNavItems = emptyList())
    }
}
