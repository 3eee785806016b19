/*
 * Drives the home screen by loading today's games and a presented-by ad, filtering the games to
 * those still relevant and exposing them as hero models in State. The Store starts a load when
 * built and reloads whenever a RefreshContent event arrives on the event bus. User actions come in
 * through dispatch and leave only as Navigate side effects. Hero button links may point to a live
 * feed and then open the media screen; any other link opens a web view.
 */
package com.sydatia.shared.presentation.home

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.gamedetail.GameDetailUiMapper
import com.sydatia.shared.utils.datetime.DateTimeProvider

import io.islandtime.measures.days

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter

interface HomeContract {
    /**
     * adMeta stays null and the game list stays empty until the first load completes; inProgress
     * is true only while a load that shows the loader is running.
     */
    data class State(
        val adMeta: AdvertisementMeta? = null,
        val inProgress: Boolean = false,
        val liveAndUpcomingGames: List<GameDetailHeroUiModel> = emptyList(),
    ): com.sydatia.shared.core.State

    sealed class Action: com.sydatia.shared.core.Action {
        data class LiveUpcomingGameClicked(val gameId: String): Action()
        data class GameHeroButtonClicked(val url: String, val gameId: String): Action()
    }

    /**
     * Destinations carried by Navigate; the Store never navigates directly.
     */
    sealed class Screen {
        data class MediaScreen(val mediaId: String, val mediaType: MediaType): Screen()
        data class GameDetail(val gameId: String): Screen()
        data class WebView(val url: String): Screen()
    }

    sealed class SideEffect: Effect {
        data class Navigate(val screen: Screen): SideEffect()
    }

    class Store(
        private val configRepository: ConfigRepository,
        private val scheduleRepository: ScheduleRepository,
        private val gameDetailUiMapper: GameDetailUiMapper,
        private val dateTimeProvider: DateTimeProvider,
        private val eventBus: EventBus
    ): com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        override fun initState(): State = State()

        /**
         * The first load shows the loader; later loads triggered by refresh events do not.
         */
        init {
            loadData()
            subscribeToRefreshEvent()
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.LiveUpcomingGameClicked -> {
                    sideEffect(SideEffect.Navigate(Screen.GameDetail(action.gameId)))
                }

                is Action.GameHeroButtonClicked -> {
                    onUpcomingLinkClicked(action.url, action.gameId)
                }
            }
        }

        /**
         * Only an Upcoming hero can resolve a URL to a live feed, so a live hero or an unknown
         * game id falls straight through to the web view.
         */
        fun onUpcomingLinkClicked(url: String, gameId: String) {
            val overlay = currentState.liveAndUpcomingGames.find { it.id == gameId } as? GameDetailHeroUiModel.Upcoming

            if (overlay == null) {
                sideEffect(SideEffect.Navigate(Screen.WebView(url)))
                return
            }

            // A null feed means the URL matched nothing, and the link opens as a plain web page.
            val liveFeed = overlay.getLiveFeedFromUrl(url)

            if (liveFeed != null) {
                sideEffect(SideEffect.Navigate(Screen.MediaScreen(liveFeed.id, liveFeed.mediaType)))
            } else {
                sideEffect(SideEffect.Navigate(Screen.WebView(url)))
            }
        }

        fun subscribeToRefreshEvent() {
            // The collector runs for as long as this coroutine lives, and each refresh event
            // starts a new load without the loader, so the current list stays visible.
            launch {
                eventBus.events
                    .filter { it is Event.RefreshContent }
                    .collect { loadData(false) }
            }
        }

        private fun loadData(showLoader: Boolean = true) {
            // This is set before the coroutine starts, so the loader appears at once rather than
            // after the fetch.
            currentState = currentState.copy(inProgress = showLoader)

            launch {
                val (storeMeta) = configRepository.getAdvertisementMeta(AdvertisementType.PRESENTED_BY)

                // The same date is passed as start and end, so only today's games are requested.
                val (games) = scheduleRepository.getGames(
                    dateTimeProvider.now().date,
                    dateTimeProvider.now().date,
                    "gameday",
                )

                val today = dateTimeProvider.now().date

                // Games not completed that have started and end no later than one day ago (or are today when no end time is known)
                val liveAndUpcomingGames = games
                    ?.filter {
                        val endDateTime = it.endDateTime
                        // Worked example: a game on day D that ends on day D is kept on D and D+1
                        // and dropped on D+2; with no end time it is kept only on D.
                        it.status != GameStatus.COMPLETED && today >= it.date && (if (endDateTime != null) {
                            today <= endDateTime.date + 1.days
                        } else {
                            today == it.date
                        })
                    }
                    .orEmpty()
                    .map { gameDetailUiMapper.mapGameHero(it, true) }

                // A single update stores the ad, the games and the cleared loader together.
                updateStateSafely { state ->
                    state.copy(
                        adMeta = storeMeta,
                        inProgress = false,
                        liveAndUpcomingGames = liveAndUpcomingGames
                    )
                }
            }
        }
    }
}
