/*
 * Defines the media player screen's contract and the store that runs it. The UI sends actions to
 * Store.dispatch, which replaces an immutable State through copy and emits SideEffect values for
 * navigation, playback, full-screen changes and sharing. A LoadMediaItem action records the media
 * id and type, then fetches the item in a coroutine. Once the item arrives, the store sends a
 * page-view event and, except on TV, loads related previews for the same sport. Dialog and
 * playback visibility are derived in State from private flags, and canShowOverlays acts as a
 * master switch that dismissing a dialog or choosing login or subscribe turns off and each load
 * turns back on. Retries and reloads reuse the stored id and type, so a LoadMediaItem must come
 * first.
 */
package com.sydatia.shared.presentation.mediaplayer

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.fanmaker.FanMakerRepository
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.Media
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.mediaplayer.model.LiveInDialogUiModel
import com.sydatia.shared.utils.getBaseUrl
import com.sydatia.shared.utils.orZero
import io.ktor.http.URLBuilder
import io.ktor.http.set
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface MediaPlayerContract {

    /**
     * Destinations the store asks the UI to open through SideEffect.Navigate; in Previous,
     * miniPlayer tells the UI whether to keep the mini player after leaving.
     */
    sealed class Screen {
        data class MediaPlayer(val mediaId: String, val mediaType: MediaType) : Screen()
        data class Subscribe(val url: String) : Screen()
        object Login : Screen()
        data object AllAccessLogin : Screen()
        data class Previous(val miniPlayer: Boolean = true) : Screen()
    }

    /**
     * Every input the store accepts; dispatch handles each case, and OnPositionReached is accepted
     * but does nothing.
     */
    sealed class Action : com.sydatia.shared.core.Action {
        data class LoadMediaItem(val id: String, val mediaType: MediaType, val leanStreamUrl: String? = null) : Action()
        object Retry : Action()
        object Play : Action()
        object BackPress : Action()
        object ClosePlayerNoMini : Action()
        object DismissLoginDialog : Action()
        object DismissSubscriptionDialog : Action()
        object LoginClicked : Action()
        object SubscribeClicked : Action()
        object ClearError : Action()
        object ClosedCaptionClicked : Action()
        object ShareClicked : Action()
        object ToggleFullScreen : Action()
        object OnPositionReached : Action()
        data class RelatedMediaClicked(val id: String, val mediaType: MediaType) : Action()
        object FanMakerWelcomeModalDismissed : Action()
        object ClearFanMakerContent : Action()
    }

    /**
     * One-off events for the UI that are not kept in State, such as navigation or starting
     * playback at a saved position.
     */
    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class ResumePlayback(val media: Media) : SideEffect()
        data class ToggleFullScreen(val isFullScreen: Boolean) : SideEffect()
        data class ShareContent(val contentLinkUrl: String) : SideEffect()
    }

    /**
     * The private can* flags are only changed by the store through copy, and the UI reads the
     * public values derived from them below.
     */
    data class State(
        val isLoadingMediaItem: Boolean = true,
        val isLoadingRelatedContent: Boolean = true,
        val mediaItemErrorMessage: String? = null,
        val relatedContentErrorMessage: String? = null,
        val media: Media? = null,
        val relatedMedia: List<MediaPreview>,
        val categoryName: String? = null,
        val isFullScreen: Boolean = false,
        val isCCEnabled: Boolean = true,
        val willOpenMiniPlayer: Boolean = true,
        private val canShowSubscriptionDialog: Boolean = false,
        private val canShowLoginDialog: Boolean = false,
        private val canAutoPlayVideo: Boolean = false,
        private val canShowOverlays: Boolean = true,
        val liveGameDialog: LiveInDialogUiModel = LiveInDialogUiModel(),
        val fanMakerContent: FanMakerRewardableContent? = null,
    ) : com.sydatia.shared.core.State {
        /**
         * The login dialog wins: when both flags are set, only the login dialog is shown, e.g. a
         * media item that needs both login and a subscription first shows login.
         */
        val showSubscriptionDialog: Boolean
            get() = canShowOverlays && !showLoginDialog && canShowSubscriptionDialog

        /**
         * Like every derived value here, it is false whenever canShowOverlays is off, so hiding
         * overlays hides both dialogs and also blocks canPlay and autoPlay.
         */
        val showLoginDialog: Boolean
            get() = canShowOverlays && canShowLoginDialog

        /**
         * False while no media is loaded, because media?.canPlay is then null.
         */
        val canPlay: Boolean
            get() = canShowOverlays && media?.canPlay == true

        // Videos auto play once allowed, other media whenever it can be played
        val autoPlay: Boolean
            get() = canShowOverlays && (canAutoPlayVideo && media!!.type.isVideo() || canPlay && !(media!!.type.isVideo()))
    }

    /**
     * isTvMode changes behaviour in three places: the initial full-screen state, whether Retry may
     * reload, and whether related media is fetched.
     */
    class Store(
        private val mediaRepository: MediaRepository,
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus,
        private val isTvMode: Boolean = false,
        private val analyticsManager: AnalyticsManager,
        internal val stringResolver: StringResolver,
        private val settingsDao: SettingsDao,
        private val fanMakerRepository: FanMakerRepository
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Kept apart from State so that the share text can use the title of the last item that was
         * retrieved.
         */
        private var mediaTitle: String? = null
        /**
         * Set by loadMediaItem before the fetch starts; reading it earlier, through Retry,
         * reloadContent, share or subscribe, throws UninitializedPropertyAccessException.
         */
        private lateinit var mediaId: String
        private lateinit var mediaType: MediaType
        /**
         * Turned on when the user opens the subscription page, which lets Retry refetch
         * afterwards; nothing in this class turns it off again.
         */
        private var isSubscribeLaunched = false

        /**
         * The loading flags keep their defaults of true, so the UI shows loading until the first
         * fetch ends.
         */
        override fun initState(): State {
            return State(
                relatedMedia = emptyList(),
                isFullScreen = isTvMode // set true when on tv mode
            )
        }

        init {

            // Reload the media whenever the All-Access sign-in status changes on the event bus
            launch {
                // The collector gets this store, and reloadContent is internal so that code
                // outside the class can trigger a refetch.
                LoggedInFlow(FilteredEventFlow(eventBus.events))
                    .collect(LoginStatusCollector<Boolean>(this@Store))
            }
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.LoadMediaItem -> {
                    // Skip reloading the media that is already loaded
                    if (!(::mediaId.isInitialized) || (mediaId != action.id)) {
                        // The check uses the id only, so a repeated id with a different mediaType
                        // is also skipped, and the first load always runs because mediaId is not
                        // yet set.
                        loadMediaItem(action.id, action.mediaType, action.leanStreamUrl)
                    }
                }

                is Action.RelatedMediaClicked -> onRelatedMediaClicked(action)
                is Action.Retry -> {
                    // In any other case Retry does nothing, and the current error message stays in
                    // State.
                    if (isSubscribeLaunched || isTvMode) {
                        reloadContent() // refetch
                    }
                }

                is Action.Play -> playMedia()
                is Action.DismissLoginDialog -> hideLoginDialog()
                is Action.DismissSubscriptionDialog -> hideSubscriptionDialog()
                is Action.LoginClicked -> {
                    hideDialogs()
                    sideEffect(SideEffect.Navigate(Screen.AllAccessLogin))
                }

                is Action.SubscribeClicked -> onSubscribeClicked()
                is Action.ClearError -> clearError()
                is Action.BackPress -> handleBackNavigation(true)
                is Action.ClosePlayerNoMini -> handleBackNavigation(false)
                is Action.ClosedCaptionClicked -> {
                    // Both the saved setting and the state are taken from the same old
                    // isCCEnabled, so they stay in step: true becomes false in both places.
                    settingsDao.subtitlesEnabled = !currentState.isCCEnabled
                    currentState = currentState.let { it.copy(isCCEnabled = !it.isCCEnabled) }
                }

                is Action.ShareClicked -> onShareClicked()
                is Action.ToggleFullScreen -> toggleFullScreen()

                is Action.OnPositionReached -> Unit

                is Action.FanMakerWelcomeModalDismissed -> {
                    fanMakerRepository.fanMakerWelcomeModalDismissed()
                }

                is Action.ClearFanMakerContent -> {
                    // The state change runs in a coroutine through updateStateSafely instead of a
                    // direct assignment.
                    launch {
                        updateStateSafely {
                            it.copy(
                                fanMakerContent = null
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns true only when the duration parses and is at least the configured position, e.g.
         * "10:30" gives 630 seconds, which passes for a position of 600; a missing duration, an
         * unparseable one or a missing position gives false.
         */
        private fun isMediaDurationValidForReward(media: Media): Boolean {
            val mediaDuration = convertToSeconds(media.duration ?: return false)
            val hasFanMakerMediaPosition = AppConstants.fanMakerMediaPosition != null
            return if (mediaDuration != null && hasFanMakerMediaPosition) {
                mediaDuration >= AppConstants.fanMakerMediaPosition!!
            } else {
                false
            }
        }


        /**
         * Accepts "MM:SS", "HH:MM:SS" or a plain number of seconds, e.g. "1:02:03" gives 3723 and
         * "90.7" gives 90 because the decimal part is cut off.
         */
        private fun convertToSeconds(timeString: String): Int? {
            return try {
                if (timeString.contains(":")) {
                    // Every part must be an integer, so "1:30.5" or "ab:cd" throws here and ends
                    // up as null.
                    val parts = timeString.split(":").map { it.toInt() } // Split and parse
                    when (parts.size) {
                        2 -> { // Format: MM:SS
                            val minutes = parts[0]
                            val seconds = parts[1]
                            minutes * 60 + seconds
                        }

                        3 -> { // Format: HH:MM:SS
                            val hours = parts[0]
                            val minutes = parts[1]
                            val seconds = parts[2]
                            hours * 3600 + minutes * 60 + seconds
                        }

                        else -> null // Invalid format
                    }
                } else {
                    // Numeric string, return as seconds
                    timeString.toDouble().toInt() // Handle cases where the string is just a numeric value
                }
            } catch (e: Exception) {
                // Parsing errors give null, just like an unsupported number of parts such as
                // "1:2:3:4".
                null // Handle exceptions if parsing fails
            }
        }


        /**
         * Runs in its own coroutine, and onMediaRetrieved does not wait for the returned Job; id
         * and type come from the store's fields, not from the media argument.
         */
        private fun sendAnalyticsData(media: Media): Job {
            return launch {
                analyticsManager.onEvent(
                    AnalyticsEvent.PageView.MediaDetailViewed(
                        type = mediaType,
                        category = media.categoryName,
                        mediaId = mediaId
                    )
                )
            }
        }


        /**
         * Only the master switch is turned off; the per-dialog flags stay as they are, so the
         * dialogs come back when playMedia or loadMediaItem turns the switch on again.
         */
        private fun hideDialogs() {
            currentState = currentState.copy(canShowOverlays = false)
        }

        /**
         * Refetches the current item without a lean stream URL; passing false keeps the related
         * list as it is.
         */
        internal fun reloadContent(loadRelatedContent: Boolean = true) {
            loadMediaItem(mediaId, mediaType, loadRelatedContent = loadRelatedContent)
        }

        /**
         * Both dialogs are closed before the subscription page opens, and the flag lets a later
         * Retry fetch the item again.
         */
        private fun onSubscribeClicked() {
            isSubscribeLaunched = true
            hideDialogs()
            val isLiveMedia = currentState.media?.liveOptions != null
            // Media that has live options gets the live subscription link, and all other media
            // gets the VOD link.
            val subscriptionLink = getSubscriptionLink(isLiveMedia, mediaId)
            sideEffect(SideEffect.Navigate(Screen.Subscribe(subscriptionLink)))
        }

        /**
         * Each call starts a new fetch; nothing cancels one that is still running.
         */
        private fun loadMediaItem(
            mediaId: String,
            mediaType: MediaType,
            leanStreamUrl: String? = null,
            loadRelatedContent: Boolean = true,
        ) {
            // The fields are set before the coroutine starts, so the id check in dispatch and any
            // reload already see the new item.
            this.mediaId = mediaId
            this.mediaType = mediaType
            // Clears the old error and reward content, turns overlays back on and reads the saved
            // subtitle setting every time an item loads.
            currentState = currentState.copy(
                isLoadingMediaItem = true,
                mediaItemErrorMessage = null,
                isCCEnabled = settingsDao.subtitlesEnabled,
                canShowOverlays = true,
                fanMakerContent = null
            )
            launch {
                val result = mediaRepository.getMediaItem(mediaId, mediaType, leanStreamUrl)
                // A result and an error are checked separately, so a response that has both first
                // shows the media and then shows the error.
                if (result.result != null) {
                    onMediaRetrieved(result.result!!, loadRelatedContent)
                }
                if (result.error != null) {
                    handleMediaItemError(result.error!!)
                }
            }
        }


        /**
         * The item is in State before related media starts loading, because loadRelatedMedia reads
         * currentState.media to filter the list.
         */
        private suspend fun onMediaRetrieved(media: Media, loadRelatedContent: Boolean) {

            sendAnalyticsData(media)
            mediaTitle = media.title
            updateStateSafely {
                it.copy(
                    isLoadingMediaItem = false,
                    media = media,
                    categoryName = media.categoryName
                )
            }

            // Load Related Content
            if (loadRelatedContent && !isTvMode) {
                // Related previews are looked up by the sport id of the retrieved item.
                loadRelatedMedia(media.sportId)
            }
            loadFanMakerContent(media)
        }

        private suspend fun loadFanMakerContent(media: Media) {
        }

        private suspend fun loadRelatedMedia(sportId: Int) {
            currentState = currentState.copy(
                isLoadingRelatedContent = true,
                relatedContentErrorMessage = null
            )
            // When the call returns, the list is first filtered with the current media type, or
            // MEDIA when there is no media, and then the item that is playing is removed.
            mediaRepository.getRelatedMediaPreviews(sportId).apply {
                if (result != null) {
                    currentState = currentState.copy(
                        isLoadingRelatedContent = false,
                        relatedContentErrorMessage = null,
                        relatedMedia = MediaPlayerContractKt.filterByMediaType(result!!, currentState.media?.type ?: MediaType.MEDIA)
                            .filterNot { it.id == currentState.media?.mediaId }

                    )
                }
                // Checked separately from result, so an error is shown even when a list came back.
                if (error != null) {
                    handleRelatedMediaError(error!!)
                }
            }
        }


        /**
         * The message is built by errorHandler from the repository error.
         */
        private fun handleMediaItemError(e: RepositoryError) {
            currentState = currentState.copy(
                isLoadingMediaItem = false,
                mediaItemErrorMessage = errorHandler.getErrorMessage(e)
            )
        }

        private fun handleRelatedMediaError(e: RepositoryError) {
            currentState = currentState.copy(
                isLoadingRelatedContent = false,
                relatedContentErrorMessage = errorHandler.getErrorMessage(e)
            )
        }

        /**
         * Turns off both this dialog's flag and the master switch, so the subscription dialog
         * stays hidden too until overlays are turned back on.
         */
        private fun hideLoginDialog() {
            currentState = currentState.copy(canShowLoginDialog = false, canShowOverlays = false)
        }

        private fun hideSubscriptionDialog() {
            currentState =
                currentState.copy(canShowSubscriptionDialog = false, canShowOverlays = false)
        }

        /**
         * Does nothing while no media is loaded.
         */
        private fun playMedia() {
            currentState.media?.let { media ->
                launch {
                    // A missing saved position is turned into a value by orZero before it is
                    // copied into the media.
                    val lastPlayedDuration =
                        mediaRepository.getLastPlayedDuration(media.mediaId).result
                    val updatedMedia = media.copy(lastPlayedDuration = lastPlayedDuration.orZero())

                    // canPlay is read after the suspend call, so the check uses the state as it is
                    // then.
                    when {
                        // The dialogs shown come from the item's own requirements, with overlays
                        // turned back on so that they become visible.
                        !currentState.canPlay -> {
                            currentState = currentState.copy(
                                canShowSubscriptionDialog = updatedMedia.isSubscriptionRequired,
                                canShowLoginDialog = updatedMedia.isLoginRequired,
                                canShowOverlays = true
                            )
                        }

                        else -> {
                            // Restore
                            currentState = currentState.copy(canAutoPlayVideo = true)
                            // Setting canAutoPlayVideo first lets autoPlay become true for video
                            // media as well.
                            sideEffect(SideEffect.ResumePlayback(updatedMedia))
                        }
                    }

                }
            }
        }


        /**
         * The state and the side effect both carry the new value, so the UI and the store agree on
         * whether full screen is on.
         */
        private fun toggleFullScreen() {

            // already in full screen
            val isAlreadyInFullScreen = currentState.isFullScreen
            currentState = currentState.copy(isFullScreen = !isAlreadyInFullScreen)
            sideEffect(SideEffect.ToggleFullScreen(!isAlreadyInFullScreen))
        }


        /**
         * Leaving full screen takes priority: a back press while in full screen only exits full
         * screen and does not navigate.
         */
        private fun handleBackNavigation(miniPlayer: Boolean) {
            when {

                // Exit from fullscreen
                currentState.isFullScreen -> toggleFullScreen()
                // miniPlayer is true for BackPress and false for ClosePlayerNoMini.
                miniPlayer -> {
                    // Go back and keep the mini player
                    sideEffect(SideEffect.Navigate(Screen.Previous()))

                }

                else -> {
                    sideEffect(SideEffect.Navigate(Screen.Previous(false)))

                }
            }
        }


        /**
         * Clears only the messages; the loading flags and the loaded data stay as they are.
         */
        private fun clearError() {
            currentState = currentState.copy(
                mediaItemErrorMessage = null,
                relatedContentErrorMessage = null
            )
        }

        /**
         * The text is the stored title on one line and then a watch link built from getBaseUrl and
         * the current mediaId.
         */
        private fun onShareClicked() {
            sideEffect(
                SideEffect.ShareContent(
                    "$mediaTitle\n" +
                            "${getBaseUrl()}watch?Archive=${mediaId}",
                )
            )
        }

        /**
         * The analytics call is made inside the coroutine before the navigation effect is sent.
         */
        private fun onRelatedMediaClicked(action: Action.RelatedMediaClicked) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.MediaClicked(action.id))
                sideEffect(
                    SideEffect.Navigate(
                        Screen.MediaPlayer(
                            action.id,
                            action.mediaType
                        )
                    )
                )
            }
        }

        /**
         * Starts from a fixed host and adds the mediaId as a query parameter.
         */
        private fun getSubscriptionLink(isLiveMedia: Boolean, mediaId: String): String {
            val builder = URLBuilder("https://athletics.example")
            builder.set {
                val addUri =
                    if (isLiveMedia) AppConstants.LINK_LIVE_MEDIA_SUBSCRIPTION else AppConstants.LINK_VOD_SUBSCRIPTION
                // Only the text after the last slash of the chosen constant is added as a path
                // segment, e.g. a constant ending in "/subscribe" adds just "subscribe".
                pathSegments = pathSegments + addUri.substringAfterLast("/")
                parameters.append("mediaId", mediaId)
            }
            return builder.buildString()
        }
    }
}
