/*
 * Drives a media list screen: it holds the screen's arguments, its immutable UI state, the user
 * actions, the navigation effects and the Store that connects them. The Store's init calls
 * loadContent, which copies the arguments into private selection fields, fetches ad metadata and
 * the sport names, then calls refreshMedia. refreshMedia fans out into coroutines for live
 * previews and for either every category or one category, and each result is written back into
 * state. Repository errors reset every progress flag in handleError. Filter screens report their
 * choice over the event bus under sourceUUID, so subscribeToFilterEvents has to run before the
 * Store navigates to them.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.observeEvents
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.onError
import com.sydatia.shared.domain.base.onSuccess
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.config.model.ad.AdSource
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.CategoryAd
import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.shared.utils.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface MediaListContract {

    /**
     * A null categoryId makes the Store unfiltered, so it loads live previews and every category.
     * A sportId of 0 stands for all sports, and a non-zero value also triggers the team media type
     * lookup.
     */
    data class Args(
        val mediaType: MediaType,
        val categoryId: Int? = null,
        val sportId: Int,
        val isTeamView: Boolean,
        val categoryName: String? = null
    )

    /**
     * Both progress flags start true, so the first render shows loading until the first live and
     * content results clear them.
     */
    data class State(
        val liveInProgress: Boolean = true,
        val contentInProgress: Boolean = true,
        val isRefreshing: Boolean = false,
        val paginationInProgress: Boolean = false,
        val errorMessage: String? = null,
        val toolbarTitle: String? = null,
        val showSportFilter: Boolean = false,
        val selectedSport: String? = null,
        val livePreviews: LiveContentUiModel = LiveContentUiModel(),
        val listContent: MediaContentUiModel = MediaContentUiModel.Empty,
        val toolbarAdMeta: AdvertisementMeta? = null,
        val teamMediaTypes: MutableList<MediaNavigationItem> = mutableListOf(),
        val selectedTeamMediaType: MediaNavigationItem? = null
    ) : com.sydatia.shared.core.State {
        /**
         * True only once every load and refresh has settled and both sections are empty. While a
         * refresh keeps old, empty lists on screen it stays false.
         */
        val isEmptyContent
            get() = !liveInProgress &&
                    !contentInProgress &&
                    !isRefreshing &&
                    livePreviews.isEmpty() &&
                    listContent.isEmpty()
    }

    sealed class Action : com.sydatia.shared.core.Action {
        data class SelectCategory(val categoryId: Int) : Action()
        data class MediaClicked(val mediaId: String,
                                val mediaType: MediaType,
                                val leanStreamUrl: String? = null) : Action()
        /**
         * removeFailedAd drops an ad only when both its id and its source match.
         */
        data class AdLoadFailed(val id: String, val source: AdSource) : Action()
        object LoadNextPage : Action()
        object RefreshContent : Action()
        object SelectSportFilter : Action()
        object SelectTeamMediaType : Action()
        object OnErrorClear : Action()
        object OnBackPress : Action()
        object OnViewed : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        object Previous : Screen()
        data class MediaPlayer(val mediaId: String,
                               val mediaType: MediaType,
                               val leanStreamUrl: String? = null) : Screen()
        data class CategoryScreen(val categoryId: Int,
                                  val mediaType: MediaType,
                                  val sportId: Int,
                                  val categoryName: String) : Screen()
        /**
         * sourceId receives the Store's sourceUUID, which is the key the filter result is later
         * observed under on the bus.
         */
        data class SportFilterScreen(val sourceId: String, val selectedSport: String) : Screen()
        data class MediaTypeFilterScreen(val selectedType: MediaNavigationItem?,
                                         val availableTypes: MutableList<MediaNavigationItem>) : Screen()
    }

    class Store(
        args: Args,
        private val mediaRepository: MediaRepository,
        private val errorHandler: ErrorHandler,
        private val configRepository: ConfigRepository,
        internal val uiMapper: MediaListUiMapper,
        internal val bus: EventBus,
        private val stringResolver: StringResolver,
        private val analyticsManager: AnalyticsManager
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState() = State()

        /**
         * Random for each Store instance, so bus events tagged with it reach only this Store's
         * collectors.
         */
        private val sourceUUID = UUID.randomUUIDAsString()
        private var selectedCategoryId: Int? = null
        private var selectedCategoryName: String? = null
        private var selectedMediaType: MediaType = MediaType.VIDEO
        private var selectedSportId: Int = 0
        /**
         * The last page from getMediaCategories, kept so that loadNextPage has something to
         * continue from.
         */
        private var currentPage: Page<CategorizedMedia>? = null
        /**
         * Kept so a new category load can cancel one still in flight, which stops a late result
         * for an old sport or type from overwriting newer content.
         */
        private var categoriesJob: Job? = null

        /**
         * Set in loadContent before the first refreshMedia and passed to every ad injection into
         * the list content.
         */
        internal var contentAdMeta: AdvertisementMeta? = null

        /**
         * YouTube and podcast content is treated like filtered content, which means tabbed mapping
         * and a visible sport filter.
         */
        val contentIsFlattened
            get() = selectedMediaType == MediaType.YOUTUBE || selectedMediaType == MediaType.PODCAST

        val contentIsFiltered
            get() = selectedCategoryId != null

        init {
            loadContent(args)
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.SelectTeamMediaType -> {
                    // Subscribing before navigating means the selection event is already being
                    // collected when the filter screen emits it.
                    subscribeToFilterEvents()
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.MediaTypeFilterScreen(
                                currentState.selectedTeamMediaType,
                                currentState.teamMediaTypes
                            )
                        )
                    )
                }

                is Action.SelectSportFilter -> {
                    subscribeToFilterEvents()
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.SportFilterScreen(
                                sourceUUID, selectedSportId.toString()
                            )
                        )
                    )
                }

                is Action.SelectCategory -> {
                    // Storing the id also makes contentIsFiltered true for this Store until
                    // clearCategorySelection resets it. The category screen itself is built from
                    // the navigation arguments.
                    selectedCategoryId = action.categoryId
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.CategoryScreen(action.categoryId,
                                selectedMediaType,
                                selectedSportId,
                                getCategoryName(action.categoryId))
                        )
                    )
                }

                is Action.MediaClicked -> onMediaClicked(action)

                is Action.RefreshContent -> {
                    refreshMedia(selectedSportId, selectedMediaType, refreshing = true)
                }

                is Action.OnBackPress -> {
                    // Resetting sport and category before leaving keeps the selection fields at
                    // their unfiltered defaults for any later load.
                    clearCategorySelection()
                    sideEffect(SideEffect.Navigate(Screen.Previous))
                }

                is Action.LoadNextPage -> {
                    loadNextPage()
                }

                is Action.OnErrorClear -> {
                    clearError()
                }

                is Action.AdLoadFailed -> {
                    // Remove items with failed Ads
                    removeFailedAd(action)
                }

                Action.OnViewed -> {
                    sendAnalyticsData()
                }
            }
        }

        /**
         * A selected category yields a category page view with its stored name; otherwise only the
         * media type is reported.
         */
        private fun sendAnalyticsData() = launch {
            val event = selectedCategoryId?.let {
                AnalyticsEvent.PageView.MediaCategoryViewed(
                    type = selectedMediaType,
                    category = selectedCategoryName
                )
            } ?: run {
                AnalyticsEvent.PageView.MediaTypeViewed(selectedMediaType)
            }

            analyticsManager.onEvent(event)
        }

        /**
         * Only a categorized list can hold ads, so a flat or empty list is returned unchanged. For
         * example, with ad "a1" from source S, an ad "a1" from another source stays and every
         * non-ad category stays.
         */
        fun removeFailedAd(action: Action.AdLoadFailed) {
            val updatedState = currentState.listContent.let { list ->
                if (list is MediaContentUiModel.CategorizedList) {
                    val updatedCategories = list.categories
                        .filterNot { category ->
                            when (category) {
                                is CategoryAd -> category.id == action.id &&
                                        category.info.adSource == action.source
                                else -> false
                            }
                        }
                    MediaContentUiModel.CategorizedList(updatedCategories)
                } else {
                    list
                }
            }
            currentState = currentState.copy(listContent = updatedState)
        }

        /**
         * Returns an empty string when the list is not categorized, when no item has the id, or
         * when the match is an ad and not a CategorizedMedia.
         */
        fun getCategoryName(id: Int): String {
            return currentState.listContent
                .let { it as? MediaContentUiModel.CategorizedList }
                ?.categories
                ?.find { it.id == id }
                ?.let { it as? CategorizedMedia }
                ?.title.orEmpty()
        }

        /**
         * The fields are assigned before the coroutine starts, so the sport name lookups and
         * contentIsFiltered already see the new arguments.
         */
        fun loadContent(args: Args) {
            selectedCategoryId = args.categoryId
            selectedMediaType = args.mediaType
            selectedSportId = args.sportId
            selectedCategoryName = args.categoryName
            launch {
                val sportFilterName = getSportFilterName()
                val presentedByMeta = configRepository
                    .getAdvertisementMeta(AdvertisementType.PRESENTED_BY)
                    .component1()
                contentAdMeta = configRepository
                    .getAdvertisementMeta(AdvertisementType.MIXIN_HORIZ, getSportShortName())
                    .component1()
                // Awaited before refreshMedia. setTeamMediaTypes may change selectedMediaType, so
                // the refresh below loads the chosen team type, and its loadAllCategories cancels
                // the job that setTeamMediaTypes started.
                if (args.sportId != 0) {
                    getTeamMediaTypes()
                }
                updateStateSafely { state ->
                    state.copy(
                        toolbarTitle = args.categoryName,
                        showSportFilter = contentIsFiltered || contentIsFlattened,
                        selectedSport = sportFilterName,
                        toolbarAdMeta = presentedByMeta
                    )
                }
                // Runs last so the sport name, the ad metadata and any team type choice are in
                // place before content loads.
                refreshMedia(selectedSportId, selectedMediaType)
            }
        }

        /**
         * Unless refreshing, the old content is cleared and spinners are shown. Unfiltered gives
         * live and content both in progress. With the upcoming live category selected, both flags
         * start false, and live previews plus that category are still loaded. A pull refresh keeps
         * the current content and sets only isRefreshing.
         */
        fun refreshMedia(sportId: Int, type: MediaType, refreshing: Boolean = false) {
            val displayRestrictedContent = selectedCategoryId == MediaRepository.UPCOMING_LIVE_CATEGORY_ID
            currentState = currentState.copy(
                errorMessage = null,
                isRefreshing = refreshing,
                liveInProgress = !contentIsFiltered && !refreshing,
                contentInProgress = !(displayRestrictedContent || refreshing),
                livePreviews = if (refreshing) currentState.livePreviews else LiveContentUiModel(),
                listContent = if (refreshing) currentState.listContent else MediaContentUiModel.Empty
            )
            // Live previews load for the unfiltered list and for the upcoming live category only.
            if (displayRestrictedContent || !contentIsFiltered) {
                loadLiveContent(sportId, type)
            }
            if (!contentIsFiltered) {
                // useCurrentItems is false, so the fetched page replaces the list and is not
                // appended to it.
                loadAllCategories(sportId, type, useCurrentItems = false)
            } else {
                selectedCategoryId?.let {
                    loadCategory(it)
                }
            }
        }

        fun loadCategory(categoryId: Int) {
            launch {
                // The selection may have been cleared before this coroutine ran, for example by a
                // back press, so it falls back to a full unfiltered refresh.
                if (selectedCategoryId == null) {
                    refreshMedia(selectedSportId, selectedMediaType)
                    return@launch
                }
                mediaRepository.getMediaCategory(categoryId, selectedSportId, selectedMediaType)
                    .onSuccess {
                        onCategoryRetrieved(it)
                    }
                    .onError {
                        handleError(it)
                    }
            }
        }

        /**
         * Takes the category title as the stored name for analytics and as the toolbar title, and
         * ends both the content and the refresh spinners.
         */
        fun onCategoryRetrieved(mediaCategory: CategorizedMedia) = launch {
            selectedCategoryName = mediaCategory.title
            val categoryContent = uiMapper.mapCategoryContent(
                mediaCategory,
                selectedSportId,
                currentState.selectedSport,
                selectedMediaType)
            updateStateSafely { state ->
                state.copy(
                    toolbarTitle = mediaCategory.title,
                    contentInProgress = false,
                    isRefreshing = false,
                    listContent = uiMapper.injectMobileMediaCategoryAds(categoryContent, contentAdMeta)
                )
            }
        }

        /**
         * Uses the resolved "option_value_all" text for sport 0, and also when the sport lookup
         * yields no sport.
         */
        suspend fun getSportFilterName(): String {
            val defaultName = stringResolver.resolve(StringResource("option_value_all", null))
            return selectedSportId.let { id ->
                if (id != 0) {
                    val sport = configRepository.getSport(id).component1()
                    sport?.name ?: defaultName
                } else {
                    defaultName
                }
            }
        }

        /**
         * Same fallback rules as getSportFilterName, but returns the short name that keys the
         * horizontal ad metadata.
         */
        suspend fun getSportShortName(): String {
            val defaultName = stringResolver.resolve(StringResource("option_value_all", null))
            return selectedSportId.let { id ->
                if (id != 0) {
                    val sport = configRepository.getSport(id).component1()
                    sport?.shortName ?: defaultName
                } else {
                    defaultName
                }
            }
        }

        fun loadLiveContent(sportId: Int, mediaType: MediaType) {
            launch {
                mediaRepository.getLiveMediaPreviews(sportId, mediaType)
                    .onSuccess {
                        // Only live progress is cleared here; content progress is left to the
                        // category results.
                        setLiveContent(it)
                    }
                    .onError {
                        handleError(it)
                    }
            }
        }

        fun loadAllCategories(
            sportId: Int,
            mediaType: MediaType,
            useCurrentItems: Boolean = true
        ) {
            // Cancels the previous category load before starting a new one, so only the most
            // recent sport and type reach the state.
            categoriesJob?.cancel()
            categoriesJob = launch {
                mediaRepository.getMediaCategories(sportId, mediaType)
                    .onSuccess {
                        onPageRetrieved(it, useCurrentItems)
                    }
                    .onError {
                        handleError(it)
                    }

                // Runs after both success and error, and uses its default of appending to the
                // items just stored.
                addLeanStreamContent()
            }
        }

        suspend fun addLeanStreamContent(useCurrentItems: Boolean = true) {
            // Skipped unless both lean stream constants are set. A flat list keeps its previews and
            // a categorized list its categories, with the lean stream category after them.
            if (AppConstants.leanStreamCollegeId != null && AppConstants.leanStreamCategoryTitle != null) {
                val currentItems = currentState.listContent
                    .let { it as? MediaContentUiModel.FlatList }
                    ?.previews
                    ?: emptyList()
                val currentCategories = currentState.listContent
                    .let { it as? MediaContentUiModel.CategorizedList }
                    ?.categories?.filterIsInstance<CategorizedMedia>()
                    ?: emptyList()
                // The lean stream category always comes last. When useCurrentItems is false it
                // becomes the list's only new item.
                mediaRepository.getLeanStreamArchivesCategory()
                    .let { category ->
                        uiMapper.mapMediaContent(
                            currentItems = if (useCurrentItems) currentItems else emptyList(),
                            newItems = (if (useCurrentItems) currentCategories else emptyList()) + category,
                            tabbed = contentIsFiltered || contentIsFlattened,
                            tabId = selectedCategoryId,
                            selectedMediaType = selectedMediaType
                        )
                    }.let { content ->
                        updateStateSafely { state ->
                            state.copy(listContent = uiMapper.injectMobileMediaCategoryAds(content, contentAdMeta))
                        }
                    }
            }
        }

        suspend fun setLiveContent(previews: LiveMediaPreviews) {
            updateStateSafely { state ->
                state.copy(
                    liveInProgress = false,
                    livePreviews = LiveContentUiModel(previews.current, previews.upcoming)
                )
            }
        }

        /**
         * The page is stored for pagination. Only flat list previews carry over as current items;
         * a categorized list is rebuilt from page.items.
         */
        suspend fun onPageRetrieved(
            page: Page<CategorizedMedia>,
            useCurrentItems: Boolean = true
        ) {
            currentPage = page
            // Only flattened content takes its title from the page item matching the selected
            // category. Otherwise the title is set to null, which replaces the title that
            // loadContent took from the arguments.
            val toolbarTitle = if (contentIsFlattened) {
                page.items.find { item ->
                    item.id == selectedCategoryId
                }?.title
            } else null
            updateStateSafely { state ->
                state.copy(
                    toolbarTitle = toolbarTitle,
                    contentInProgress = false,
                    isRefreshing = false,
                    paginationInProgress = false,
                    listContent = currentState.listContent
                        .let { it as? MediaContentUiModel.FlatList }
                        ?.previews
                        .let { currentItems ->
                            uiMapper.injectMobileMediaCategoryAds(
                                uiMapper.mapMediaContent(
                                    currentItems = if (useCurrentItems) currentItems ?: emptyList() else emptyList(),
                                    newItems = page.items,
                                    tabbed = contentIsFiltered || contentIsFlattened,
                                    tabId = selectedCategoryId,
                                    selectedMediaType = selectedMediaType
                                ),
                                contentAdMeta
                            )
                        }
                )
            }
        }

        fun loadNextPage() {
            // Ignored while a page or the initial content is still loading, so repeated scroll
            // triggers start a single request.
            if (!currentState.paginationInProgress && !currentState.contentInProgress) {
                val page = currentPage
                if (page is Page.NonEmptyPage) {
                    // Set before launching; onPageRetrieved or handleError clears it and so allows
                    // the next page.
                    currentState = currentState.copy(paginationInProgress = true)
                    launch {
                        loadNextPage(this@Store, page)
                    }
                }
            }
        }

        /**
         * Clears every progress flag so no spinner stays stuck after a failure. Existing list
         * content is kept and the message comes from errorHandler.
         */
        fun handleError(e: RepositoryError) {
            currentState = currentState.copy(
                contentInProgress = false,
                liveInProgress = false,
                isRefreshing = false,
                paginationInProgress = false,
                errorMessage = errorHandler.getErrorMessage(e)
            )
        }

        fun onMediaClicked(action: Action.MediaClicked) {
            launch {
                // The analytics event is sent before the navigation effect in the same coroutine,
                // so it is recorded first.
                analyticsManager.onEvent(AnalyticsEvent.MediaClicked(action.mediaId))
                sideEffect(
                    SideEffect.Navigate(
                        Screen.MediaPlayer(
                            action.mediaId, action.mediaType, action.leanStreamUrl
                        )
                    )
                )
            }
        }

        /**
         * Parent of both bus collectors, so a single cancel stops both subscriptions.
         */
        private var job: Job? = null
        fun subscribeToFilterEvents() {
            // Cancelling first stops collectors from stacking up when a filter screen is opened
            // more than once.
            unsubscribeToFilterEvents()
            job = launch {
                // Handle on sport filter selected event
                launch {
                    bus.observeEvents<Event.SportsFilterSelection>(sourceUUID)
                        .collect { filterCategoryContent(it) }
                }

                // Handle on type filter selected event
                launch {
                    bus.observeEvents<Event.MediaTypeSelected>(sourceUUID)
                        .collect { onSelectTeamMediaType(it) }
                }
            }
        }

        fun unsubscribeToFilterEvents() {
            // job is set to null only when it was still active; an already cancelled job stays
            // referenced.
            job?.let { if (!it.isCancelled) { it.cancel(); job = null } }
        }

        suspend fun filterCategoryContent(action: Event.SportsFilterSelection) {
            // The filter id is stored as the new sport, and 0 is again treated as all sports.
            selectedSportId = action.selectedFilter.id.toInt()
            val sportName = when {
                selectedSportId == 0 -> stringResolver.resolve(StringResource("option_value_all"))
                else -> action.selectedFilter.name
            }
            updateStateSafely { state ->
                state.copy(selectedSport = sportName, showSportFilter = contentIsFiltered || contentIsFlattened)
            }
            // The sport change reloads the content from scratch. Unsubscribing afterwards also
            // ends the media type collector that shares the same parent job.
            refreshMedia(selectedSportId, selectedMediaType)
            unsubscribeToFilterEvents()
        }

        private fun clearError() {
            currentState = currentState.copy(errorMessage = null)
        }

        /**
         * Returns the Store to unfiltered, all-sports selection; the next refreshMedia loads live
         * previews and every category.
         */
        fun clearCategorySelection() {
            selectedSportId = 0
            selectedCategoryId = null
        }

        /**
         *  Team Media Types
         */

        suspend fun getTeamMediaTypes() {
            // A null result or an error leaves the team types unset, and no category load starts
            // from here.
            configRepository.getAllAccessNavigation()
                .onSuccess {
                    it?.let { types ->
                        setTeamMediaTypes(types)
                    }
                }
        }

        /**
         * Each navigation item is queried in turn, and it is kept only when its first category
         * page has items; an item whose request fails is dropped.
         */
        suspend fun setTeamMediaTypes(types: List<MediaNavigationItem>) {
            val availableTypes = mutableListOf<MediaNavigationItem>()
            types.forEach { item ->
                mediaRepository.getMediaCategories(selectedSportId, item.mediaType)
                    .onSuccess {
                        if (it.items.isNotEmpty()) {
                            availableTypes.add(item)
                        }
                    }
            }

            // VIDEO wins when it is available. For example, with types [PODCAST, VIDEO] VIDEO is
            // chosen, and with [PODCAST, YOUTUBE] PODCAST is. With none available, a VIDEO item
            // titled "Video" is selected.
            val firstAvailableType = when {
                availableTypes.isNotEmpty() -> {
                    // If available types have video, return it as the first option
                    availableTypes.find { it.mediaType == MediaType.VIDEO }
                    // Else, return the first available type
                        ?: availableTypes.first()
                }

                else -> {
                    // Fallback to video as the default type
                    MediaNavigationItem(
                        title = "Video",
                        mediaType = MediaType.VIDEO
                    )
                }
            }
            updateStateSafely { state ->
                state.copy(teamMediaTypes = availableTypes, selectedTeamMediaType = firstAvailableType)
            }
            selectedMediaType = currentState.selectedTeamMediaType?.mediaType ?: MediaType.MEDIA
            // false replaces the current list with the chosen type's categories.
            loadAllCategories(selectedSportId, selectedMediaType, false)
        }

        /**
         * Called from the media type collector; it switches the selected type and reloads every
         * category for it, replacing the current list.
         */
        fun onSelectTeamMediaType(event: Event.MediaTypeSelected) {
            currentState = currentState.copy(selectedTeamMediaType = event.type)
            selectedMediaType = currentState.selectedTeamMediaType?.mediaType ?: MediaType.MEDIA
            loadAllCategories(selectedSportId, selectedMediaType, false)
        }
    }
}
