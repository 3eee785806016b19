/*
 * Runs a TV media search screen. Typed queries pass through a shared flow, are debounced, and are
 * searched in the repository once they reach three trimmed characters. Results or errors are then
 * folded back into State. Store starts its collector in init, so it is listening before any Search
 * action arrives. dispatch sends Search to updateQuery and turns MediaSelected into a Navigate
 * side effect to the media player screen.
 */
package com.sydatia.shared.presentation.medialist.tv

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.local.StringResource
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.MediaPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Suppress("MagicNumber")
interface TvMediaSearchContract {
    data class State(
        val inProgress: Boolean = false,
        val query: String = "",
        val hintText: String = "",
        val errorMessage: String? = null,
        val results: List<MediaPreview> = listOf(),
    ) : com.sydatia.shared.core.State {
        /**
         * For example, "  ab " trims to length 2 and gives false, while "abc" gives true unless a
         * search is in progress.
         */
        val isButtonEnabled: Boolean
            get() = query.trim().length >= 3 && !inProgress
    }

    sealed class Action : com.sydatia.shared.core.Action {
        data class Search(val query: String) : Action()
        data class MediaSelected(val id: String, val mediaType: MediaType) : Action()
    }

    sealed class Screen {
        data class MediaPlayer(val id: String, val type: MediaType) : Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    class Store(
        private val mediaRepository: MediaRepository,
        private val stringResolver: StringResolver,
        private val errorHandler: ErrorHandler
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Debounce window in milliseconds: a query passes on only after no newer one arrives for
         * 300 ms.
         */
        private val debounceDelay = 300L
        /**
         * With no replay or buffer, emit in updateQuery suspends until the collector started in
         * init takes the value.
         */
        private val searchQuery = MutableSharedFlow<String>()
        /**
         * Counts queries marked in progress but not yet collected; onEach increments it and
         * collect decrements it.
         */
        private var requestCount = 0
        private var lastEmittedQuery = ""

        init {
            subscribeToSearchQueries()
        }

        /**
         * The query is written to state in onEach before the search runs, so the text and progress
         * flag show at once; map runs the search, and collect hands the result to onResult.
         */
        private fun subscribeToSearchQueries() = launch {
            searchQuery
                .debounce(debounceDelay)
                .onEach { query ->
                    updateStateSafely { state ->
                        requestCount++
                        state.copy(
                            inProgress = requestCount > 0,
                            query = query,
                            errorMessage = null
                        )
                    }
                }
                .map { query ->
                    if (query.trim().length >= 3) {
                        // This suspending search runs in the collector's coroutine, so the next
                        // debounced query waits until it returns.
                        mediaRepository.searchMediaItem(query)
                    } else {
                        // Queries shorter than three trimmed characters skip the repository and
                        // yield an empty success, which clears the results list.
                        RepositoryResult.success(listOf())
                    }
                }
                .collect { result ->
                    // Only the last outstanding request updates the state
                    requestCount--
                    if (requestCount == 0) {
                        onResult(result)
                    }
                }
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.Search -> updateQuery(action.query)
                is Action.MediaSelected -> sideEffect(
                    SideEffect.Navigate(Screen.MediaPlayer(action.id, action.mediaType))
                )
            }
        }

        /**
         * The hint text is resolved once, when the initial state is built.
         */
        override fun initState() = State(
            inProgress = false,
            hintText = stringResolver.resolve(StringResource("label_search_hint", null))
        )

        /**
         * Each non-null part of the result is applied in turn, so an error applied after a list
         * replaces the errorMessage set from that list.
         */
        private fun onResult(result: RepositoryResult<List<MediaPreview>>) {
            result.result?.apply {
                currentState = currentState.copy(
                    inProgress = false,
                    errorMessage = if (isEmpty() && currentState.query.trim().length >= 3) {
                        stringResolver.resolve(StringResource("message_no_results", null))
                    } else {
                        currentState.errorMessage
                    },
                    results = this
                )
            }

            result.error?.apply {
                currentState = currentState.copy(
                    inProgress = false,
                    errorMessage = errorHandler.getErrorMessage(this)
                )
            }
        }

        private fun updateQuery(query: String) = launch {
            // Compared with the last emitted query, so a query typed and then
            // reverted within 300 ms is still emitted.
            if (query != lastEmittedQuery) {
                lastEmittedQuery = query
                searchQuery.emit(query)
            }
        }
    }
}
