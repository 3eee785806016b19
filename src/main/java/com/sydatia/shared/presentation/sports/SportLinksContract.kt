/*
 * Defines the actions, side effects, state and store for a screen listing a sport's external
 * links. The store starts loading the links for sportId as soon as it is built. It records
 * loading, error or links in state, and Retry reruns the same load. Choosing a link or cancelling
 * produces a one-off side effect instead of a state change.
 */
package com.sydatia.shared.presentation.sports

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.model.ExternalLink

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface SportLinksContract {
  sealed class Action : com.sydatia.shared.core.Action {
    object Retry : Action()
    object SelectionCanceled : Action()
    data class SelectLink(val link: ExternalLink) : Action()
  }

  sealed class SideEffect : Effect {
    object Dismiss : SideEffect()
    data class OpenUrl(val url: String) : SideEffect()
  }

  data class State(
    // true until we receive a state (Error or Success) from the initial load
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val links: List<ExternalLink> = emptyList()
  ) : com.sydatia.shared.core.State

  class Store(
    private val sportId: Int,
    private val configRepository: ConfigRepository,
    private val errorHandler: ErrorHandler
  )
    : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

      init {
        loadLinks()
      }

      /**
       * The error is cleared up front, so a retry shows loading rather than a stale message.
       * Result and error are checked separately. If both are set, the links are kept and the
       * message is added. If neither is set, isLoading stays true.
       */
      fun loadLinks(): Job = launch {
        currentState = currentState.copy(
          isLoading = true,
          errorMessage = null
        )

        val result = configRepository.getSportConfig(sportId)

        result.result?.let { config ->
          currentState = currentState.copy(
            isLoading = false,
            links = config.externalLinks
          )
        }

        result.error?.let { e ->
          currentState = currentState.copy(
            isLoading = false,
            errorMessage = errorHandler.getErrorMessage(e)
          )
        }
      }

      /**
       * Retry starts another loadLinks, and the returned Job is not kept.
       */
      override fun dispatch(action: Action) {
        when(action) {
          is Action.SelectionCanceled -> onSelectionCanceled()
          is Action.SelectLink -> onLinkSelected(action.link)
          is Action.Retry -> loadLinks()
        }
      }

      fun onSelectionCanceled() {
        sideEffect(SideEffect.Dismiss)
      }

      fun onLinkSelected(link: ExternalLink) {
        sideEffect(SideEffect.OpenUrl(link.url))
      }

      /**
       * The default State has isLoading false, so it becomes true only once loadLinks runs.
       */
      override fun initState(): State = State()
    }
}
