/*
 * Drives a team's schedule screen: the Store looks up the sport, its footer ad and its seasons,
 * picks a default season, then fetches that season's game previews and maps them into State rows.
 * User Actions enter through dispatch, and navigation and calendar sync leave as SideEffects for
 * the UI to carry out. A season chosen in the picker comes back as an event on the shared
 * EventBus, filtered by this screen's source id, and reloads the games. selectedSport and
 * selectedSeason are shared by these coroutines and are set only after loading succeeds.
 */
package com.sydatia.shared.presentation.team.schedule

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.GamePreview
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.schedule.ScheduleUiMapper
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.presentation.team.TeamContract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

interface TeamScheduleContract {

    /**
     * emptyStateMessage is set both when the sport has no schedule and when a season has no games,
     * but hideActions is set only in the no-schedule case and is never cleared again.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val seasonName: String = "",
        val shouldShowDropdown: Boolean = false,
        val contentList: List<ScheduleItemUiModel> = emptyList(),
        val hideActions: Boolean = false,
        val emptyStateMessage: String? = null,
        val footerAdMeta: AdvertisementMeta? = null
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data object RefreshAd : SideEffect()
        data class SyncNativeCalendar(val url: String) : SideEffect()
    }

    sealed class Action : com.sydatia.shared.core.Action {
        data class GameSelected(val gameId: String) : Action()
        data object SyncCalendar : Action()
        data object Retry : Action()
        data object SeasonPickerClicked : Action()
    }

    sealed class Screen {
        data class GameDetail(val gameId: String) : Screen()
        /**
         * sourceId is what the store later matches against Event.SeasonSelected.trigger, so only
         * the screen that opened the picker reacts to the choice.
         */
        data class SeasonPicker(
            val sourceId: String,
            val sportId: Int,
            val selectedSeasonId: String,
            val sourceScreen: String
        ) : Screen()
    }

    /**
     * When scheduleId is non-null it picks the starting season by rosterId; when it is null the
     * current season is used instead.
     */
    class Store(
        private val scheduleRepository: ScheduleRepository,
        private val configRepository: ConfigRepository,
        private val errorHandler: ErrorHandler,
        private val uiMapper: ScheduleUiMapper,
        private val sportId: Int,
        private val scheduleId: String?,
        private val eventBus: EventBus,
        private val screenSourceId: String = TeamContract.TEAM_SOURCE_ID,
        private val stringResolver: StringResolver,
        private val adTargetingProvider: AdTargetingProvider
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState() = State()

        private lateinit var selectedSport: Sport
        private var selectedSeason: Season? = null

        /**
         * Both calls only launch coroutines, so the initial load and the event listener run side
         * by side from construction on.
         */
        init {
            loadInitialData(sportId)
            observeSeasonPickerEvents()
        }

        /**
         * The collector runs for the store's lifetime; the trigger filter drops selections made
         * for other screens sharing the same bus.
         */
        private fun observeSeasonPickerEvents(): Job =
            launch {
                eventBus.events
                    .filterIsInstance<Event.SeasonSelected>()
                    .filter { it.trigger == screenSourceId }
                    .collect { event ->
                        selectedSeason = event.season
                        loadSeasonData(event.season)
                    }
            }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.GameSelected -> onGameSelected(action.gameId)
                is Action.SyncCalendar -> onSyncCalendar()
                is Action.Retry -> loadInitialData(sportId)
                is Action.SeasonPickerClicked -> onSeasonPickerClicked()
            }
        }

        private fun loadInitialData(sportId: Int) {
            launch {
                // A failed sport lookup ends here with its error. selectedSport is set only here
                // and asynchronously, so other code must check it is initialized before reading it.
                val sportResponse = configRepository.getSport(sportId)
                selectedSport = sportResponse.result ?: run {
                    sportResponse.error?.let(::handleError)
                    return@launch
                }
                // The ad is fetched before any schedule check, so the footer ad is set even when
                // the sport turns out to have no schedule.
                val adMeta = getFooterAdMeta(selectedSport.shortName)

                currentState = currentState.copy(
                    inProgress = true,
                    errorMessage = null,
                    emptyStateMessage = null,
                    footerAdMeta = adMeta
                )

                // Sports that are not real skip the season fetch entirely and go straight to the
                // empty content.
                if (!selectedSport.isRealSport) {
                    showNoScheduleAvailableContent()
                    return@launch
                }
                val result = scheduleRepository.fetchSeasons(setOf(selectedSport.shortName), selectedSport)

                // The value and the error are each checked on their own, so a result carrying both
                // would show content and then the error message.
                result.component1()?.let { schedules ->
                    if (schedules.isEmpty()) {
                        showNoScheduleAvailableContent()
                    } else {
                        // Only the first schedule's seasons are used; the fetch asks for a single
                        // short name.
                        val seasons = schedules.first().seasons
                        if (seasons.isEmpty()) {
                            showNoScheduleAvailableContent()
                        } else {
                            // With seasons [A, B(current)] and no scheduleId, B is chosen; if none
                            // is current, A is chosen. With a scheduleId, first throws when no
                            // season has that rosterId, so the id must belong to this sport.
                            val defaultSeason = if (scheduleId == null) {
                                seasons.firstOrNull { it.isCurrent } ?: seasons.first()
                            } else {
                                seasons.first { it.rosterId == scheduleId }
                            }

                            selectedSeason = defaultSeason
                            // Turns on the season dropdown before the season's games start
                            // loading.
                            updateStateSafely { it.copy(shouldShowDropdown = seasons.isNotEmpty()) }
                            loadSeasonData(defaultSeason)
                        }
                    }
                }
                result.component2()?.let { error -> handleError(error) }
            }
        }

        /**
         * The error half of the response is ignored; only GoogleAd results get the schedule
         * targeting params, and any other ad type is returned unchanged.
         */
        private suspend fun getFooterAdMeta(sportShortName: String): AdvertisementMeta? {
            val (adMeta, _) = configRepository.getAdvertisementMeta(
                AdvertisementType.MIXIN,
                sportShortName
            )

            val requestParams = adTargetingProvider.getScheduleAdParams(sportShortName)
            if (adMeta is AdvertisementMeta.GoogleAd) {
                return adMeta.copy(targetingParams = requestParams)
            }
            return adMeta
        }

        /**
         * Stops progress, clears the rows and shows the upper-cased no-schedule text in place of
         * content.
         */
        private fun showNoScheduleAvailableContent() {
            currentState = currentState.copy(
                inProgress = false,
                contentList = emptyList(),
                hideActions = true,
                emptyStateMessage = stringResolver.resolve(
                    StringResource("no_schedule_for_team", null)
                ).uppercase()
            )
        }

        /**
         * Clearing the list and showing the new season name first keeps the previous season's
         * games from staying on screen while the fetch runs.
         */
        private suspend fun loadSeasonData(season: Season) {
            updateStateSafely {
                it.copy(
                    inProgress = true,
                    seasonName = season.scheduleYear,
                    contentList = emptyList()
                )
            }

            val result = scheduleRepository.getGamePreviews(
                season = season,
                teamId = selectedSport.shortName
            )

            result.component1()?.let { game -> onGamesRetrieved(season, game) }
            result.component2()?.let { error -> handleError(error) }
        }

        private suspend fun onGamesRetrieved(season: Season, games: List<GamePreview>) {
            // Keeps one game per id, in order of each id's first appearance. For example [x at
            // 18:00, y, x at 12:00] becomes [x at 12:00, y]; on equal times the earlier entry
            // wins, because acc is kept unless it is strictly later.
            val earliestGameByEventId = games.groupBy { it.id }
                .mapValues { (_, groupedGames) ->
                    // Pick the game with the smallest startDate for each eventId
                    groupedGames.reduce { acc, game ->
                        if (acc.startDateTime.compareTo(game.startDateTime) > 0) game else acc
                    }
                }
                .values.toList()

            val content = uiMapper.mapGamesToUiModelsByDate(earliestGameByEventId)
            // The no-events text appears only when the mapper returns no rows, so an empty season
            // shows a message rather than a blank list.
            val emptyMessage = if (content.isEmpty()) {
                stringResolver.resolve(StringResource("no_events_scheduled", null))
            } else null

            updateStateSafely {
                it.copy(
                    inProgress = false,
                    seasonName = season.scheduleYear,
                    contentList = content,
                    emptyStateMessage = emptyMessage
                )
            }
        }

        private fun onGameSelected(gameId: String) {
            sideEffect(SideEffect.Navigate(Screen.GameDetail(gameId)))
        }

        private fun onSyncCalendar() {
            // The request is dropped silently until the sport lookup has succeeded.
            if (::selectedSport.isInitialized) {
                launch {
                    val url = scheduleRepository.getCalendarFileUrl(selectedSport.id.toInt())
                    sideEffect(SideEffect.SyncNativeCalendar(url.toString()))
                }
            }
        }

        private fun onSeasonPickerClicked() {
            // Does nothing until a season has been chosen, either by default or from the picker.
            selectedSeason?.let { season ->
                sideEffect(
                    SideEffect.Navigate(
                        Screen.SeasonPicker(
                            sourceId = screenSourceId,
                            sportId = sportId,
                            selectedSeasonId = season.rosterId,
                            sourceScreen = SeasonPickerContract.SCHEDULE_SCREEN
                        )
                    )
                )
            }
        }

        /**
         * Only stops progress and sets the message; contentList keeps whatever it held before.
         */
        private fun handleError(error: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(error)
            )
        }
    }
}
