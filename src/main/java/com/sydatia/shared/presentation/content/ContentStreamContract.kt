/*
 * Holds the state, actions, navigation targets and side effects of a paged content feed screen,
 * plus a Store that maps each dispatched action to state changes or navigation. A first load goes
 * through fetchFirstPage, which sets progress flags, may broadcast a refresh event, loads the
 * presented-by ad meta and then requests page 1. Further pages come from the Page kept in
 * currentPage. Both loading paths end in onPageRetrieved or handleError, and both of those clear
 * inProgress, isRefreshing and paginationInProgress. Click actions record an analytics event
 * before emitting a Navigate side effect, inside launched coroutines.
 */
package com.sydatia.shared.presentation.content

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdSource
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.contentstream.ContentStreamRepository
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.utils.getBaseUrl
import kotlinx.coroutines.launch

@Suppress("UndocumentedPublicProperty", "UndocumentedPublicFunction")
interface ContentStreamContract {
    /**
     * inProgress tracks an unforced first load and isRefreshing a forced reload, and
     * paginationInProgress covers next-page loads. hasNextPage is true only when the last
     * retrieved page is a NonEmptyPage.
     */
    data class State(
        val inProgress: Boolean = false,
        val isRefreshing: Boolean = false,
        val paginationInProgress: Boolean = false,
        val errorMessage: String? = null,
        val contentItems: List<ContentItem> = emptyList(),
        val hasNextPage: Boolean = false,
        var adMeta: AdvertisementMeta? = null,
        val sportId: Int = 0
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class AdLoadFailed(val id: String, val source: AdSource) : Action()
        data class LoadContent(val isForced: Boolean, val sportId: Int = 0) : Action()
        object LoadNextPage : Action()
        data class LaunchMediaPlayer(val id: String, val mediaType: MediaType) : Action()
        data class GalleryClicked(val galleryId: String, val photoCount: Int, val contentUrl: String) : Action()
        /**
         * A null or empty redirect_absolute_url leads to the News screen; any other value opens it
         * in a WebView.
         */
        data class NewsClicked(val storyId: String, val redirect_absolute_url: String? = "",) : Action()
        object Back : Action()
    }

    sealed class Screen {
        data class MediaPlayer(val id: String, val mediaType: MediaType) : Screen()
        data class Gallery(val galleryId: String, val photoCount: Int, val contentUrl: String) : Screen()
        data class WebView(val url: String) : Screen()
        data class News(val storyId: String) : Screen()
        object Previous : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    class Store(
        private val contentRepository: ContentStreamRepository,
        private val configRepository: ConfigRepository,
        private val analyticsManager: AnalyticsManager,
        private val eventBus: EventBus,
        private val errorHandler: ErrorHandler
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Starts as an EmptyPage, so LoadNextPage does nothing until a first page has arrived.
         * Each retrieved page replaces it, so nextPage calls chain from the latest page.
         */
        private var currentPage: Page<ContentItem> = Page.EmptyPage<ContentItem>()

        override fun initState(): State = State()

        @Suppress("LongMethod")
        override fun dispatch(action: Action) {
            // dispatch itself returns at once; every branch except Back and the page guards does
            // its work in a launched coroutine.
            when (action) {
                is Action.LoadContent -> fetchFirstPage(action.isForced, action.sportId)
                Action.LoadNextPage -> fetchNextPage()
                is Action.LaunchMediaPlayer -> launchMediaPlayer(action.id, action.mediaType)
                is Action.AdLoadFailed -> removeFailedAd(action)
                is Action.GalleryClicked -> onGalleryClicked(action)
                is Action.NewsClicked -> onNewsClicked(action.storyId, action.redirect_absolute_url)
                is Action.Back -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        private fun removeFailedAd(failedAdAction: Action.AdLoadFailed) {
            launch {
                updateStateSafely { currentState ->
                    val newContentItems = currentState.contentItems.filterNot { it is ContentItem.Ad && it.id == failedAdAction.id }
                    currentState.copy(contentItems = newContentItems)
                }
            }
        }

        private fun fetchFirstPage(isForced: Boolean, sportId: Int) {
            // An unforced load runs only while the list is empty, so LoadContent(false) on a
            // filled feed is a no-op. Because a forced load sets inProgress to false, a second
            // forced load is not blocked by this check while a refresh is running.
            if (!this.currentState.inProgress && (this.currentState.contentItems.isEmpty() || isForced)) {
                // State is set before launching so a second dispatch sees inProgress, and so
                // fetchAdMeta reads the new sportId from currentState.
                this.setCurrentState(
                    this.currentState.copy(
                        inProgress = !isForced,
                        isRefreshing = isForced,
                        errorMessage = null,
                        sportId = sportId
                    )
                )
                launch {
                    if (isForced) {
                        eventBus.sendEvent(Event.RefreshContent(null))
                    }
                    // The ad meta is fetched and stored before page 1 is requested, so adMeta is
                    // set by the time the items appear.
                    fetchAdMeta()
                    val pagedResult = contentRepository.getPagedContentStream(1, sportId)
                    // result and error are checked separately. If both are present, the page is
                    // applied first and handleError then sets errorMessage.
                    pagedResult.result?.let {
                        onPageRetrieved(it, true)
                    }
                    pagedResult.error?.let {
                        handleError(it)
                    }
                }
            }
        }

        private suspend fun fetchAdMeta() {
            // If the sport lookup yields nothing, sportName is null and the key "home" is passed
            // to getPresentedByAd. The error part of getAdvertisementMeta is discarded.
            val sport = configRepository.getSport(currentState.sportId).result
            val sportName = sport?.shortName
            val (adMeta, _) = configRepository.getAdvertisementMeta(AdvertisementType.PRESENTED_BY, sportName)
            // Sydatia ads without an image are not shown
            val filteredAdMeta = if (adMeta is AdvertisementMeta.SydatiaAd && adMeta.adImageUrl.isNullOrEmpty()) null else adMeta
            this.setCurrentState(
                this.currentState.copy(
                    adMeta = contentRepository.getPresentedByAd(
                        filteredAdMeta,
                        sportName ?: "home"
                    )
                )
            )
        }

        private fun fetchNextPage() {
            // Pagination is blocked while a first load or another page load runs, but not during a
            // forced refresh, because that leaves inProgress false.
            if (!currentState.paginationInProgress &&
                !currentState.inProgress
            ) {
                val page = currentPage
                // An EmptyPage means there is nothing more to fetch, which matches hasNextPage
                // being false.
                if (page is Page.NonEmptyPage) {
                    setCurrentState(currentState.copy(paginationInProgress = true, errorMessage = null))
                    launch {
                        page.nextPage().let { pagedResult ->
                            pagedResult.result?.let { onPageRetrieved(it, false) }
                            pagedResult.error?.let { handleError(it) }
                        }
                    }
                }
            }
        }

        @Suppress("ComplexMethod")
        private fun onGalleryClicked(galleryClickedAction: Action.GalleryClicked) {
            launch {
                analyticsManager.onEvent(
                    AnalyticsEvent.GalleryClicked(galleryClickedAction.galleryId)
                )
                // Any URL containing "http" is used as is. Otherwise the base URL is prefixed with
                // one trailing slash removed, so base "B/" and content "/g/1" give "B/g/1".
                val contentUrl = if (galleryClickedAction.contentUrl.contains("http")) {
                    galleryClickedAction.contentUrl

                } else {
                    val baseUrl = getBaseUrl()
                    "${if (baseUrl.endsWith("/")) baseUrl.dropLast(1) else baseUrl}${galleryClickedAction.contentUrl}"
                }

                sideEffect(SideEffect.Navigate(Screen.Gallery(
                    galleryId = galleryClickedAction.galleryId,
                    photoCount = galleryClickedAction.photoCount,
                    contentUrl = contentUrl
                )))
            }
        }

        private fun launchMediaPlayer(id: String, mediaType: MediaType) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.MediaClicked(id))
                sideEffect(SideEffect.Navigate(Screen.MediaPlayer(id, mediaType)))
            }
        }

        private fun onNewsClicked(storyId: String, redirectAbsoluteUrl: String?) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.StoryClicked(storyId))
                if (!redirectAbsoluteUrl.isNullOrEmpty()) {
                    sideEffect(SideEffect.Navigate(Screen.WebView(redirectAbsoluteUrl)))
                } else {
                    sideEffect(SideEffect.Navigate(Screen.News(storyId)))
                }
            }
        }

        /**
         * The items already shown are kept, and only the flags and the message from the error
         * handler change.
         */
        private fun handleError(e: RepositoryError) {
            setCurrentState(
                currentState.copy(
                    inProgress = false,
                    isRefreshing = false,
                    paginationInProgress = false,
                    errorMessage = errorHandler.getErrorMessage(e)
                )
            )
        }

        private fun onPageRetrieved(page: Page<ContentItem>, shouldReplace: Boolean) {
            currentPage = page
            // The first page replaces the list, so a refresh discards older items, while later
            // pages append to it. For example, 20 shown items plus a 20-item page gives 40.
            val newItems = if (shouldReplace) page.items else (currentState.contentItems + page.items)
            setCurrentState(
                currentState.copy(
                    inProgress = false,
                    isRefreshing = false,
                    paginationInProgress = false,
                    contentItems = newItems,
                    hasNextPage = page is Page.NonEmptyPage
                )
            )
        }
    }
}
