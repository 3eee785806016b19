/*
 * Defines the game detail screen's contract: an immutable State, the user Actions, one-off
 * SideEffects and the navigation Screens, plus the Store that ties them together. On construction
 * the Store starts loading the game by id and sends a page-view event. A successful load stores
 * the game, fetches ad meta and opponent history, and maps all of it into State. dispatch routes
 * each Action to a handler that mostly reads the stored game and emits a Navigate side effect, so
 * those handlers rely on the game having loaded first.
 */
package com.sydatia.shared.presentation.gamedetail

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.history.HistoryRepository
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.LiveFeed
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTab

import kotlinx.coroutines.launch

interface GameDetailContract {

    /**
     * The defaults describe the screen before any load: not in progress, no error or toolbar text,
     * an empty hero, no tabs and no ad.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val toolbarText: String? = null,
        val heroContent: GameDetailHeroUiModel = GameDetailHeroUiModel.Empty,
        val tabs: List<GameDetailTab> = emptyList(),
        val adMeta: AdvertisementMeta? = null,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        object BackPressed : Action()
        object PlayButtonClicked : Action()
        object VideoButtonClicked : Action()
        object AudioButtonClicked : Action()
        object SponsorClicked : Action()
        object WatchLinkClicked : Action()
        object TicketInfoClicked : Action()
        object ListenLinkClicked : Action()
        object BoxScoreButtonClicked : Action()
        object ReadRecapButtonClicked : Action()
        object SecondaryActionClicked : Action()
        object LiveStatsClicked : Action()
        /**
         * Carries no tab identity; dispatch only uses it to ask the UI to refresh the ad.
         */
        object TabSelected : Action()
        data class StoryClicked(val id: String) : Action()
        data class GalleryClicked(val id: String) : Action()
        data class UpcomingLinkClicked(val url: String) : Action()
    }

    /**
     * Outputs emitted through sideEffect rather than held in State: either an ad refresh request
     * or a navigation.
     */
    sealed class SideEffect : Effect {
        object RefreshAd : SideEffect()
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        object Previous : Screen()
        object GameLinks : Screen()
        data class Story(val storyId: String) : Screen()
        /**
         * The Store always passes 0 for photoCount when it builds this.
         */
        data class Gallery(val galleryId: String, val photoCount: Int) : Screen()
        data class WebView(val url: String) : Screen()
        data class MediaPlayer(val mediaId: String, val mediaType: MediaType) : Screen()
    }

    /**
     * gameId selects the game to load, and isFromHomeScreen is passed both to the repository fetch
     * and to the hero mapper as isToday.
     */
    class Store(
        val errorHandler: ErrorHandler,
        val scheduleRepository: ScheduleRepository,
        val stringResolver: StringResolver,
        val configRepository: ConfigRepository,
        val historyRepository: HistoryRepository,
        val uiMapper: GameDetailUiMapper,
        val adTargetingProvider: AdTargetingProvider,
        val analyticsManager: AnalyticsManager,
        val gameId: String,
        val isFromHomeScreen: Boolean
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Assigned only in onGameLoaded, so any handler that reads it before a successful load
         * fails on an uninitialized lateinit property.
         */
        lateinit var game: Game

        override fun initState(): State = State()

        /**
         * Loading and the page-view analytics event both start from the constructor, so the UI
         * needs no separate start call.
         */
        init {
            loadContent()
            sendAnalyticsData()
        }

        private fun sendAnalyticsData() = launch {
            analyticsManager.onEvent(AnalyticsEvent.PageView.GameViewed(gameId))
        }

        /**
         * The when is exhaustive over the sealed Action, so adding an Action subtype requires a
         * branch here.
         */
        override fun dispatch(action: Action) {
            when (action) {
                Action.BackPressed -> onBackPressed()
                Action.PlayButtonClicked -> onPlayClicked()
                Action.VideoButtonClicked -> onVideoClicked()
                Action.AudioButtonClicked -> onAudioClicked()
                Action.ReadRecapButtonClicked -> onReadRecapClicked()
                Action.BoxScoreButtonClicked -> onBoxScoreClicked()
                is Action.GalleryClicked -> onGalleryClicked(action.id)
                is Action.StoryClicked -> onStoryClicked(action.id)
                Action.TabSelected -> sideEffect(SideEffect.RefreshAd)
                Action.SponsorClicked -> onSponsorClicked()
                Action.WatchLinkClicked -> onWatchLinkClicked()
                Action.TicketInfoClicked -> onTicketInfoClicked()
                Action.ListenLinkClicked -> onListenLinkClicked()
                Action.SecondaryActionClicked -> onSecondaryActionClicked()
                Action.LiveStatsClicked -> onLiveStatsClicked()
                is Action.UpcomingLinkClicked -> onUpcomingLinkClicked(action.url)
            }
        }

        /**
         * Only an Upcoming hero can map a URL back to one of its live feeds. For example, a URL
         * that matches a feed opens the media player with that feed's id and type. An unmatched
         * URL, or any URL on another hero type, opens in a web view.
         */
        fun onUpcomingLinkClicked(url: String) {
            val heroContent = currentState.heroContent
            if (heroContent !is GameDetailHeroUiModel.Upcoming) {
                sideEffect(SideEffect.Navigate(Screen.WebView(url)))
                return
            }

            val feed = heroContent.getLiveFeedFromUrl(url)
            if (feed != null) {
                sideEffect(SideEffect.Navigate(Screen.MediaPlayer(feed.id, feed.mediaType)))
            } else {
                sideEffect(SideEffect.Navigate(Screen.WebView(url)))
            }
        }

        /**
         * Progress is set and any old error is cleared before the fetch, so a repeated call shows
         * a fresh loading state. result and error are checked separately, so if the repository
         * returns both, the content is applied and then the error.
         */
        fun loadContent() {
            currentState = currentState.copy(inProgress = true, errorMessage = null)

            launch {
                val result = scheduleRepository.getGame(gameId, isFromHomeScreen)
                if (result.result != null) onGameLoaded(result.result!!)
                if (result.error != null) handleError(result.error!!)
            }
        }

        /**
         * game is stored before getAdMeta because getAdMeta reads game.sport. The opponent's
         * global id is resolved to a schedule opponent id before history is requested. An empty or
         * null global id, an unknown opponent, or a failed history call all leave lastMeeting
         * null, and the tabs are then mapped without history.
         */
        suspend fun onGameLoaded(game: Game) {
            this.game = game
            val adMeta = getAdMeta()
            val lastMeeting = if (!game.opponent.id.isNullOrEmpty()) {
                val opponentId = scheduleRepository.getScheduleOpponentByOpponentGlobalId(game.opponent.id)
                    .result?.id

                if (opponentId == null) null else historyRepository.getOpponentHistory(
                    game.sport.id,
                    opponentId.toString()
                ).result
            } else null

            // Clears progress and fills toolbar, hero, tabs and ad in a single state update, so
            // the UI never sees partially mapped content.
            updateStateSafely { state ->
                state.copy(
                    inProgress = false,
                    toolbarText = uiMapper.mapGameToolbarText(game),
                    heroContent = uiMapper.mapGameHero(game = game, isToday = isFromHomeScreen),
                    tabs = uiMapper.mapGameTabs(game = game, history = lastMeeting),
                    adMeta = adMeta
                )
            }
        }

        /**
         * Only the first component of the repository result is used. Targeting params are added
         * only when the meta is a GoogleAd; any other meta is returned unchanged, and null stays
         * null.
         */
        suspend fun getAdMeta(): AdvertisementMeta? {
            val (adMeta, _) = configRepository.getAdvertisementMeta(AdvertisementType.MIXIN, game.sport.shortName)
            val adParams = adTargetingProvider.getGameDetailAdParams(game.sport.shortName)
            return (adMeta as? AdvertisementMeta.GoogleAd)?.copy(targetingParams = adParams) ?: adMeta
        }

        /**
         * Hands the game to the schedule repository before navigating to GameLinks.
         */
        fun onSecondaryActionClicked() {
            scheduleRepository.setSelectedGame(game)
            sideEffect(SideEffect.Navigate(Screen.GameLinks))
        }

        /**
         * Like the live stats, watch and listen handlers below, this opens one of the game's URL
         * fields in a web view and expects that field to be set.
         */
        fun onTicketInfoClicked() = sideEffect(SideEffect.Navigate(Screen.WebView(game.ticketsLink!!)))

        fun onLiveStatsClicked() = sideEffect(SideEffect.Navigate(Screen.WebView(game.liveStats!!)))

        fun onWatchLinkClicked() = sideEffect(SideEffect.Navigate(Screen.WebView(game.watchLink!!)))

        fun onListenLinkClicked() = sideEffect(SideEffect.Navigate(Screen.WebView(game.listenLink!!)))

        private fun onBackPressed() = sideEffect(SideEffect.Navigate(Screen.Previous))

        /**
         * Takes the first live feed whatever its media type; an empty feed list does nothing. The
         * analytics event is sent before the navigation, inside the same coroutine.
         */
        private fun onPlayClicked() {
            launch {
                if (game.liveFeeds.isNotEmpty()) {
                    game.liveFeeds.first().apply {
                        analyticsManager.onEvent(AnalyticsEvent.MediaClicked(id))
                        navigateToMediaPlayer(this)
                    }
                }
            }
        }

        /**
         * Opens the first feed whose type is VIDEO; if there is none, nothing happens.
         */
        fun onVideoClicked() {
            launch {
                if (game.liveFeeds.any { it.mediaType == MediaType.VIDEO }) {
                    game.liveFeeds.first { it.mediaType == MediaType.VIDEO }.apply {
                        analyticsManager.onEvent(AnalyticsEvent.MediaClicked(id))
                        navigateToMediaPlayer(this)
                    }
                }
            }
        }

        /**
         * Same as onVideoClicked, but for the first AUDIO feed.
         */
        fun onAudioClicked() {
            launch {
                if (game.liveFeeds.any { it.mediaType == MediaType.AUDIO }) {
                    game.liveFeeds.first { it.mediaType == MediaType.AUDIO }.apply {
                        analyticsManager.onEvent(AnalyticsEvent.MediaClicked(id))
                        navigateToMediaPlayer(this)
                    }
                }
            }
        }

        fun navigateToMediaPlayer(feed: LiveFeed) {
            sideEffect(SideEffect.Navigate(Screen.MediaPlayer(feed.id, feed.mediaType)))
        }

        /**
         * The recap opens as a Story using the recap's id; nothing happens when there is no recap.
         */
        fun onReadRecapClicked() {
            if (game.gameRecap != null) {
                val screen = Screen.Story(game.gameRecap!!.id)
                sideEffect(SideEffect.Navigate(screen))
            }
        }

        /**
         * The box score field is a URL opened in a web view; nothing happens when it is null.
         */
        fun onBoxScoreClicked() {
            if (game.boxscore != null) {
                val screen = Screen.WebView(game.boxscore!!)
                sideEffect(SideEffect.Navigate(screen))
            }
        }

        /**
         * Logs the gallery click before navigating; the photo count is sent as 0.
         */
        fun onGalleryClicked(id: String) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.GalleryClicked(id))
                sideEffect(SideEffect.Navigate(Screen.Gallery(id, 0)))
            }
        }

        /**
         * Logs the story click before navigating to that story.
         */
        fun onStoryClicked(id: String) {
            launch {
                analyticsManager.onEvent(AnalyticsEvent.StoryClicked(id))
                sideEffect(SideEffect.Navigate(Screen.Story(id)))
            }
        }

        /**
         * Inside with, this is the sponsor's content URL. A missing sponsor, a null URL or an
         * empty URL all skip navigation.
         */
        fun onSponsorClicked() = with(game.sponsor?.contentUrl) {
            if (!isNullOrEmpty()) sideEffect(SideEffect.Navigate(Screen.WebView(this)))
        }

        /**
         * Sets state directly, ending progress and showing the message that errorHandler maps from
         * the repository error.
         */
        private fun handleError(e: RepositoryError) {
            currentState = currentState.copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(e))
        }
    }
}
