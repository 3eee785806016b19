/*
 * Shows the selected game's additional files and turns a tapped file link into navigation.
 * Building the store starts collecting the repository's selected game, and each non-null game
 * passes through GameLoadedCollector into onGameLoaded, which replaces the file list and clears
 * the loading flag. A LinkClicked action either sends a DeepLink side effect built from the
 * router's parsed screens or sends a Navigate side effect to a web view.
 */
package com.sydatia.shared.presentation.gamedetail

import com.sydatia.shared.core.Effect
import com.sydatia.shared.domain.schedule.ScheduleRepository
import com.sydatia.shared.domain.schedule.model.Game
import com.sydatia.shared.domain.schedule.model.GameFile
import com.sydatia.shared.domain.schedule.model.GameStatus
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.main.DeepLinkRouter
import io.ktor.http.Url
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

interface GameFilesContract {
    sealed class Action : com.sydatia.shared.core.Action {
        data class LinkClicked(val file: GameFile) : Action()
    }

    data class State(
        val inProgress: Boolean = true,
        val errorMessage: String? = null,
        val files: List<GameFile> = emptyList(),
    ) : com.sydatia.shared.core.State

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class DeepLink(val screen: AppScreen, val deepLink: String) : SideEffect()
    }

    sealed class Screen {
        data class WebView(val url: String) : Screen()
    }

    class Store(
        val scheduleRepository: ScheduleRepository,
        val deepLinkRouter: DeepLinkRouter,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        /**
         * Loading starts as soon as the store is built, with no action needed.
         */
        init {
            loadData()
        }

        override fun initState(): State = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.LinkClicked -> onLinkClicked(action.file)
            }
        }

        fun loadData() {
            launch {
                // Null emissions are dropped, so inProgress stays true until a game is selected,
                // and every later game overwrites the files again.
                scheduleRepository.getSelectedGame().filterNotNull().collect(GameLoadedCollector(this@Store))
            }
        }

        fun onGameLoaded(game: Game) {
            // Completed games only list files that have a link
            currentState = currentState.copy(
                inProgress = false,
                files = if (game.status == GameStatus.COMPLETED) {
                    // For example, a completed game with three files, one lacking a url, shows
                    // two, while any other status keeps all three.
                    game.additionalFiles.filter { it.url != null }
                } else {
                    game.additionalFiles
                }
            )
        }

        fun onLinkClicked(file: GameFile) {
            // Clicking a file with no URL does nothing.
            val url = file.url ?: return
            // Links with the app's own scheme are routed in-app, others open in a web view
            if (url.startsWith("sportsapp-example")) {
                launch {
                    val destinationScreens = deepLinkRouter.parseDeepLink(Url(url))
                    // If the router finds no screens, the click is ignored; otherwise the last
                    // parsed screen is sent with the full URL.
                    if (destinationScreens.isNotEmpty()) {
                        sideEffect(SideEffect.DeepLink(destinationScreens.last(), url))
                    }
                }
            } else {
                sideEffect(SideEffect.Navigate(Screen.WebView(url)))
            }
        }
    }
}
