/*
 * Defines the state, actions, side effects and screens of a paginated TV series list, plus the
 * Store that fills that state from MediaRepository. Creating the Store launches a first refresh
 * and starts listening on the EventBus for tab changes. refreshContent resets the state and
 * fetches a page of series; onPageRetrieved remembers that page, fetches every series' episodes
 * concurrently and appends one category per series to the content. loadNextPage continues from the
 * remembered page, guarded by the isLoading and paginationInProgress flags. Repository errors are
 * turned into an errorMessage through displayError.
 */
package com.sydatia.shared.presentation.tv.series

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.api.allaccess.model.Series
import com.sydatia.shared.data.api.allaccess.model.SeriesEpisode
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.shared.utils.baseUrl
import com.sydatia.shared.utils.datetime.DateTimeUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

interface TvSeriesContract {

    /**
     * paginationInProgress blocks loadNextPage while a page is loading, and isFirstLoad is true
     * only after a page that came from refreshContent.
     */
    data class State(
        val isLoading: Boolean = false,
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val series: List<Series>? = null,
        val episodes: List<SeriesEpisode>? = null,
        val content: MediaContentUiModel = MediaContentUiModel.Empty,
        val paginated: Page<Series>? = null,
        val paginationInProgress: Boolean = false,
        val isFirstLoad: Boolean = false,
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        object RefreshContent : Action()
        object LoadNextPage: Action()
        data class Search(val query: String) : Action()
        data class GetEpisodes(val serieId: Int) : Action()
        data class MediaClicked(val mediaId: String) : Action()
    }

    sealed class SideEffect : Effect {
        data class Error(val errorMessage: String) : SideEffect()
        data class Navigate(val screen : com.sydatia.shared.presentation.tv.series.TvSeriesContract.Screen) : SideEffect()
    }

    sealed class Screen {
        data class MediaPlayer(val id: String, val type: MediaType) : Screen()
        object Previous : Screen()
    }


    class Store(
        private val mediaRepository: MediaRepository,
        private val dateTimeUtils: DateTimeUtils,
        private val bus: EventBus,
        private val errorHandler: ErrorHandler,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        /**
         * Holds the last page retrieved, overwritten by every onPageRetrieved call; while it is
         * null, loadNextPage does nothing.
         */
        private var currentPage: Page<Series>? = null

        init {
           // The refresh is launched before the bus subscription, so the first load does not wait
           // for any event.
           refreshContent() // Load initial data
           subscribeToFilterEvents()
        }

        private fun subscribeToFilterEvents() {
            launch {
                bus.events.collect { event ->
                    when (event) {
                        is Event.TabChange -> {
                            // Only a TabChange to tab id 4 reloads; other tab ids and other event
                            // types are ignored.
                            if (event.selectedTabId == 4)  refreshContent()
                        }
                        else -> Unit
                    }
                }
            }
        }

        /**
         * Actions without a branch here, such as Search, reach the else branch and are only
         * printed.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.RefreshContent -> refreshContent()
                is Action.LoadNextPage -> loadNextPage()
                is Action.GetEpisodes -> launch {
                    fetchEpisodes(action.serieId)
                }
                is Action.MediaClicked -> sideEffect(SideEffect.Navigate(Screen.MediaPlayer(action.mediaId, MediaType.VIDEO)))
                else -> println("Bleh: Unknown action $action")
            }
        }

        override fun initState(): State = State()

        fun refreshContent() {
            launch {
                // Resetting content to Empty makes onPageRetrieved pass no existing categories,
                // and clearing episodes restarts their accumulation, so a refresh rebuilds the
                // list instead of appending to it.
                updateStateSafely {
                    it.copy(
                        isLoading = true,
                        errorMessage = null,
                        series = listOf(),
                        episodes = listOf(),
                        content = MediaContentUiModel.Empty,
                    )
                }

                // Errors from this call are already written to state by fetchPaginatedSeriesData.
                val result = fetchPaginatedSeriesData()
                // The try catches exceptions thrown while processing the page, so the isLoading
                // reset below still runs.
                result.result?.let { page ->
                    try {
                        onPageRetrieved(page, true)
                        RepositoryResult.success(Unit)
                    } catch (e: Throwable) {
                        RepositoryResult.error(RepositoryError.fromException(e))
                    }
                } ?: RepositoryResult.error(result.error!!)

                updateStateSafely { it.copy(isLoading = false) }
            }
        }

        /**
         * Called when the paginated series is retrieved.
         * @param page The paginated series.
         * @param isFirstLoad Whether this is the first load.
         */
        private suspend fun onPageRetrieved(page: Page<Series>, isFirstLoad: Boolean = false) {
            // Storing the page first lets loadNextPage continue from it.
            currentPage = page
            // Fetch the episodes of every series on the page
            val episodes = fetchMultipleEpisodesData(page.items.map { it.id })


            // Append new categories to existing ones
            updateStateSafely {
                // Take existing categorized items and append the new ones
                val existingCategories =
                    if (it.content.isEmpty()) null
                    else (it.content as MediaContentUiModel.CategorizedList).categories

                // The cast above relies on content being either Empty or a CategorizedList, which
                // holds because refreshContent and this method are the only places that set
                // content.
                val updatedContent = appendToCategories(
                    series = page.items,
                    episodes = episodes,
                    categories = existingCategories
                )

                // Episodes accumulate across pages, so 10 from the first page plus 5 from the next
                // gives 15.
                it.copy(
                    isLoading = false,
                    episodes = it.episodes?.let { eps -> eps + episodes } ?: episodes,
                    content = updatedContent,
                    paginationInProgress = false,
                    isFirstLoad = isFirstLoad
                )
            }
        }

        /**
         * Fetches multiple episodes of a series.
         * @param serieIds The IDs of the series to fetch episodes for.
         * @return The episodes of the series.
         */
        private suspend fun fetchMultipleEpisodesData(serieIds: List<Int>): List<SeriesEpisode> {
            // One coroutine per series runs concurrently, and each episode is stamped with its
            // series id as a string so mapSeriesToCategorizedMedia can match it. A failed fetch
            // yields null, which reports its error and adds nothing: for ids [3, 7] where 7 fails,
            // the result is only the episodes of series 3.
            val asyncOperations = serieIds.map { serieId ->
                async {
                    fetchEpisodesData(serieId).result?.map {
                        it.copy(seriesId = serieId.toString())
                    }
                }
            }

            // awaitAll keeps the order of serieIds, so episodes come out grouped in series order.
            return asyncOperations.awaitAll()
                .fold(mutableListOf()) { acc, list ->
                    acc.addAll(list.orEmpty())
                    acc
                }
        }

        /**
         * Fetches the paginated series data.
         * @return The paginated series.
         */
        private suspend fun fetchPaginatedSeriesData(): RepositoryResult<Page<Series>> {
            // Any error is written to state as a side step, and the full result is still returned
            // to the caller.
            return mediaRepository.getPaginatedSeries().also {
                it.error?.let { error ->
                    displayError(error)
                }
            }
        }

        /**
         * Fetches the episodes data.
         * @param serieId The ID of the series to fetch episodes for.
         * @return The episodes of the series.
         */
        private suspend fun fetchEpisodesData(serieId: Int? = null): RepositoryResult<List<SeriesEpisode>> {
            // A null serieId is passed to the repository as it is.
            return mediaRepository.getSeriesEpisodes(serieId).also {
                it.error?.let { error ->
                    displayError(error)
                }
            }
        }

        /**
         * Fetches the episodes of a series and puts them in the state.
         */
        suspend fun fetchEpisodes(serieId: Int?) {
            // Unlike onPageRetrieved, this replaces the episodes in state instead of appending to
            // them.
            val result = fetchEpisodesData(serieId)
            result.result?.let { episodes ->
                try {
                    updateStateSafely { it.copy(episodes = episodes) }
                    RepositoryResult.success(Unit)
                } catch (e: Throwable) {
                    RepositoryResult.error(RepositoryError.fromException(e))
                }
            } ?: RepositoryResult.error(result.error!!)
        }

        /**
         * Maps a series to a categorized list of media.
         * @param series The series to map.
         * @param episodes The episodes of the series.
         * @return The categorized list of media.
         */
        private fun mapSeriesToCategorizedMedia(series: Series, episodes: List<SeriesEpisode>): CategorizedMedia {
            // Compares against the string form of the id because episodes were stamped with
            // serieId.toString(); series 7 matches seriesId "7", and a series with no matching
            // episodes gets an empty previews list.
            val seriesEpisodes = episodes.filter { it.seriesId == series.id.toString() }
            // Every category gets index 0 and is not highlighted.
            return CategorizedMedia(
                id = series.id,
                index = 0,
                title = series.title,
                previews = seriesEpisodes.map { episode -> mapToPreview(episode) },
                isHighlighted = false,
                categoryDescription = series.description
            )
        }

        /**
         * Keeps existing categories first and adds the new series after them, so 10 existing
         * categories and a page of 5 series give 15 categories in that order.
         */
        private fun appendToCategories(
            series: List<Series>,
            episodes: List<SeriesEpisode>,
            categories: List<MediaCategoryContent>? = null
        ): MediaContentUiModel.CategorizedList {
            val newCategories = mutableListOf<MediaCategoryContent>()
            val seriesMedia = series.map { serie ->
                mapSeriesToCategorizedMedia(serie, episodes)
            }
            categories?.let {
                newCategories.addAll(categories)
            }
            newCategories.addAll(seriesMedia)

            return MediaContentUiModel.CategorizedList(newCategories)
        }

        /**
         * contentUrl is left empty and captionsUrl null, and a missing publishDate shows as an
         * empty displayDate while publishedDate stays null.
         */
        private fun mapToPreview(episode: SeriesEpisode): MediaPreview {
            return MediaPreview(
                id = episode.mediafile.id,
                mediaType = MediaType.VIDEO,
                imageUrl = "${baseUrl}${episode.thumbnailImage.original}",
                title = episode.title,
                description = episode.description,
                duration = episode.mediafile.duration?.let {
                    // Converting through Float to Int drops fractional seconds, so 125.7 becomes
                    // 125 before formatting.
                    dateTimeUtils.getSecondsAsTime(it.toFloat().toInt())
                },
                displayDate = episode.publishDate ?: "",
                publishedDate = episode.publishDate,
                sportType = episode.mediafile.sportTitle,
                contentUrl = "",
                captionsUrl = null,
            )
        }

        private fun loadNextPage() {
            // Skips the call while a refresh or another page load is running, so page loads never
            // overlap.
            if (currentState.isLoading || currentState.paginationInProgress) return
            currentPage?.let { nextPageInfo ->
                if (nextPageInfo !is Page.NonEmptyPage<Series>) return

                // The flag is set synchronously, before the coroutine starts, so a second dispatch
                // arriving meanwhile is rejected by the guard above.
                currentState = currentState.copy(paginationInProgress = true, isFirstLoad = false)

                launch {
                    val result = nextPageInfo.nextPage()
                    if (result.result != null) {
                        // isFirstLoad uses its default of false here, and onPageRetrieved clears
                        // paginationInProgress on success.
                        onPageRetrieved(result.result!!)
                    }
                    if (result.error != null) {
                        displayError(result.error!!)
                        // Clearing the flag on failure lets a later LoadNextPage retry from the
                        // same currentPage.
                        updateStateSafely { it.copy(paginationInProgress = false) }
                    }
                }
            }
        }

        private fun displayError(error: RepositoryError) {
            // Writes currentState directly and also ends any loading indicator, with the message
            // text coming from errorHandler.
            currentState = currentState.copy(isLoading = false, errorMessage = errorHandler.getErrorMessage(error))
        }
    }
}
