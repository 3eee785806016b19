/*
 * Models a media-type picker as state, actions and side effects, with a store that handles them.
 * The store fills its state from its args. Clicking a type sends a MediaTypeSelected event on the
 * event bus and then requests a Dismiss navigation. Cancel only dismisses.
 */
package com.sydatia.shared.presentation.medialist.mediatypepicker

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import kotlinx.coroutines.launch

interface MediaTypePickerContract {
  data class State(
      val teamMediaTypes: List<MediaNavigationItem> = mutableListOf(),
      val selectedType: MediaNavigationItem? = null,
  ) : com.sydatia.shared.core.State

  sealed class Action : com.sydatia.shared.core.Action {
    object ReloadData : Action()

    data class OnMediaTypeClicked(val type: MediaNavigationItem) : Action()

    object OnCancelClicked : Action()
  }

  sealed class Screen {
    object Dismiss : Screen()
  }

  sealed class SideEffect : Effect {
    data class Navigate(val screen: MediaTypePickerContract.Screen) : SideEffect()
  }


  class Store(val args: MediaTypePickerArgs, val eventBus: EventBus) :
      com.sydatia.shared.core.Store<State, Action, SideEffect>() {
    override fun initState(): State = State()

    override fun dispatch(action: Action) {
      when (action) {
        Action.ReloadData -> loadData()
        is Action.OnMediaTypeClicked -> onSeasonClicked(action.type)
        Action.OnCancelClicked -> sideEffect(SideEffect.Navigate(Screen.Dismiss))
      }
    }

    /**
     * Runs at construction, so the state holds the args values without a ReloadData action.
     * ReloadData only reapplies those same values.
     */
    init {
      loadData()
    }

    private fun loadData() {
      // The positional arguments follow State's field order: availableTypes fills teamMediaTypes,
      // and selectedType fills selectedType.
      setCurrentState(currentState.copy(args.availableTypes, args.selectedType))
    }

    // Publishes the chosen media type, then closes the picker.
    fun onSeasonClicked(item: MediaNavigationItem) {
      // Dismiss is emitted only after sendEvent returns.
      launch {
        eventBus.sendEvent(Event.MediaTypeSelected("", item))
        sideEffect(SideEffect.Navigate(Screen.Dismiss))
      }
    }
  }
}
