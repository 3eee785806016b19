/*
 * Defines the TV home screen's state, actions, side effects and navigation targets, plus a Store
 * that loads live previews and media categories for the selected sport. The Store starts a load
 * when it is built and listens on the event bus: a sport filter choice, or a switch to tab 0,
 * updates the selected sport and reloads. A load run through refreshMedia clears the content and
 * sets loading, then queries the repository twice. It either maps both results into content or
 * writes an error message into state. The sport id is kept as an Int field for repository calls
 * and as a String in State for display.
 */
package com.sydatia.shared.presentation.tv.main

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.sports.SportRepositoryKt
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.domain.sports.util.SportIconProvider
import com.sydatia.shared.presentation.medialist.MediaListUiMapper
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.shared.utils.UUID
import kotlinx.coroutines.launch

interface TvHomeContract {
    /**
     * The three sport fields have no defaults, so initState must supply them.
     */
    data class State(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val content: MediaContentUiModel = MediaContentUiModel.Empty,
        val selectedSportId: String,
        val selectedSport: String,
        val selectedSportIcon: SportIcon
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class MediaClicked(
            val mediaId: String,
            val mediaType: MediaType
        ) : Action()

        object RefreshContent : Action()

        object SelectSportFilter : Action()
    }

    sealed class SideEffect : Effect {
        data class Error(val errorMessage: String) : SideEffect()

        data class Navigate(
            val screen: Screen
        ) : SideEffect()
    }

    sealed class Screen {
        data class SportFilterScreen(val sourceId: String, val selectedSport: String) : Screen()
        data class MediaPlayer(
            val mediaId: String,
            val mediaType: MediaType,
        ) : Screen()

        object Previous : Screen()
    }


    class Store(
        private val mediaRepository: MediaRepository,
        private val errorHandler: ErrorHandler,
        private val uiMapper: MediaListUiMapper,
        private val bus: EventBus,
        private val stringResolver: StringResolver
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Random per Store instance and sent as sourceId when navigating to the sport filter
         * screen.
         */
        private val storeId: String = UUID.randomUUIDAsString()
        override fun initState(): State =
            State(
                selectedSportId = SportRepositoryKt.ALL_SPORTS_ID,
                selectedSport = stringResolver.resolve(StringResource("option_value_all")),
                selectedSportIcon = SportIcon.ALL_SPORTS
            )

        /**
         * Starts at 0 and is overwritten only by filterCategoryContent; fetchData and the filter
         * navigation read this value, not State.selectedSportId.
         */
        private var selectedSportId = 0

        init {
            // Both calls launch coroutines, so the constructor returns before the first load or
            // subscription actually runs.
            this.refreshMedia(MediaType.MEDIA)
            this.subscribeToFilterEvents()
        }

        private fun subscribeToFilterEvents() {
            launch {
                // Collects for as long as the launching scope lives; event types other than the
                // two below are ignored.
                bus.events.collect { event ->
                    when (event) {
                        is Event.SportsFilterSelection -> {
                            // toInt throws NumberFormatException inside the collector if the
                            // filter id is not numeric.
                            this@Store.filterCategoryContent(
                                event.selectedFilter.id.toInt(),
                                event.selectedFilter.name
                            )
                        }

                        is Event.TabChange -> {
                            // Switching to tab 0 resets the sport to id 0, with the default
                            // sportName label resolved from "option_value_all".
                            if (event.selectedTabId == 0) this@Store.filterCategoryContent("0".toInt())
                        }

                        else -> {}
                    }
                }
            }
        }

        suspend fun filterCategoryContent(
            selectedSportId: Int,
            sportName: String = stringResolver.resolve(StringResource("option_value_all")),
        ) {
            // Must be set before refreshMedia, since fetchData reads this field to build its
            // queries.
            this.selectedSportId = selectedSportId
            updateStateSafely {
                it.copy(
                    selectedSportId = this.selectedSportId.toString(),
                    selectedSport = sportName,
                    selectedSportIcon = SportIconProvider.getIcon(sportName)
                )
            }
            this.refreshMedia(MediaType.MEDIA)
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.MediaClicked -> {
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.MediaPlayer(
                                action.mediaId,
                                action.mediaType
                            )
                        )
                    )
                }

                is Action.RefreshContent -> {
                    this.refreshMedia(MediaType.MEDIA)
                }

                Action.SelectSportFilter -> {
                    sideEffect(
                        SideEffect.Navigate(
                            Screen.SportFilterScreen(
                                storeId,
                                selectedSportId.toString(),
                            )
                        )
                    )
                }


            }
        }

        fun refreshMedia(type: MediaType) {
            launch {
                // Wipes the old content and error first, so the screen shows a bare loading state
                // until fetchData finishes.
                updateStateSafely {
                    it.copy(
                        isLoading = true,
                        errorMessage = null,
                        content = MediaContentUiModel.Empty
                    )
                }
                this@Store.fetchData(type)
            }
        }

        suspend fun fetchData(type: MediaType) {
            // The two requests run one after the other; each error is shown at once, and
            // categories are still requested after a failed live call.
            val liveResult = mediaRepository.getLiveMediaPreviews(selectedSportId, type)
            if (liveResult.error != null) {
                this.displayError(liveResult.error!!)
            }
            val categoriesResult = mediaRepository.getMediaCategories(selectedSportId, type)
            if (categoriesResult.error != null) {
                this.displayError(categoriesResult.error!!)
            }

            // Succeeds only when both results are present; otherwise the live error takes
            // precedence. Example: live succeeds and categories fail, so the categories error is
            // shown at 172 and again at 204.
            val combinedResult = if (liveResult.result != null) {
                if (categoriesResult.result != null) {
                    RepositoryResult.success(
                        Pair(
                            liveResult.result!!,
                            categoriesResult.result!!
                        )
                    )
                } else {
                    RepositoryResult.error(categoriesResult.error!!)
                }
            } else {
                RepositoryResult.error(liveResult.error!!)
            }

            if (combinedResult.result != null) {
                val mediaContent =
                    combinedResult.result!!
                // Success is the only path besides displayError that clears isLoading.
                updateStateSafely {
                    it.copy(
                        isLoading = false,
                        content = uiMapper.mapTvMediaCategories(
                            mediaContent.first,
                            mediaContent.second
                        )
                    )
                }
            }

            if (combinedResult.error != null) this.displayError(combinedResult.error!!)
        }

        /**
         * Maps the repository error to text via errorHandler and clears loading, leaving any
         * current content in place.
         */
        private fun displayError(e: RepositoryError) {
            currentState = currentState.copy(
                errorMessage = errorHandler.getErrorMessage(e),
                isLoading = false
            )
        }
    }


}
