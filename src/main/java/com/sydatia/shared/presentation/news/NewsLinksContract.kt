/*
 * Holds the state, actions, side effects and store for the news links screen. The store fills its
 * state from the repository's cached links once, in initState, and nothing shown changes that
 * state afterward. Dispatch turns each action into a navigation side effect.
 */
package com.sydatia.shared.presentation.news

import com.sydatia.shared.core.Effect
import com.sydatia.shared.domain.news.NewsRepository
import com.sydatia.shared.domain.news.model.NewsStoryLink

interface NewsLinksContract {
    data class State(
        val newsLinks: List<NewsStoryLink> = listOf(),
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class OnNewsLinkClicked(val link: NewsStoryLink) : Action()
        object NavigateBack : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        data class WebView(val url: String) : Screen()
        object Previous : Screen()
    }

    class Store(
        private val newsRepository: NewsRepository,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        override fun initState(): State {
            val newsLinks = newsRepository.cachedNewsLinks
            return State(newsLinks = newsLinks)
        }

        override fun dispatch(action: Action) {
            when (action) {
                is Action.OnNewsLinkClicked -> handleNewsLinkClicked(action.link)
                // Going back is sent as a side effect, not as a state change, so the links list is
                // left as it is.
                Action.NavigateBack -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        fun handleNewsLinkClicked(link: NewsStoryLink) {
            // A link with a null url sends no side effect, so clicking it does nothing.
            link.url?.let { url ->
                sideEffect(SideEffect.Navigate(screen = Screen.WebView(url)))
            }
        }
    }
}
