/*
 * Defines the state, actions and side effects of a single sport's notification settings screen,
 * and the Store that drives them. When the Store is created, it loads the sport and marks which
 * notification tags are enabled, based on the tags it was given. It then publishes the sport name
 * as the toolbar title, with one row per tag. Each toggle flips that row in state, updates the
 * stored favorite-sports list in the background and emits an AddTag or RemoveTag effect carrying
 * the sport-specific tag key. Back emits a navigation effect.
 */
package com.sydatia.shared.presentation.accountsettings.notifications

import com.sydatia.shared.core.Effect
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.accountsettings.notifications.model.SportNotificationUiModel
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.utils.NotificationTagProvider
import kotlinx.coroutines.launch

interface SportNotificationContract {

    data class State(
        val toolbarTitle: String = "",
        val uiModels: List<SportNotificationUiModel> = emptyList()
    ) : com.sydatia.shared.core.State

    sealed class Action: com.sydatia.shared.core.Action {
        data class ItemToggled(val item: SportNotificationUiModel): Action()
        object BackClicked : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
        data class RemoveTag(val tagKey: String) : SideEffect()
        data class AddTag(val tagKey: String) : SideEffect()
    }

    sealed class Screen {
        object Previous : Screen()
    }

    class Store(
        val configRepository: ConfigRepository,
        val uiMapper: SportNotificationUiMapper,
        val sportId: Int,
        val currentTags: Set<String>
    ): com.sydatia.shared.core.Store<State, Action, SideEffect>(),
        SelectionHandler by SelectionHandlerImpl() {

        /**
         * Loading starts in the constructor, so state keeps its defaults (empty title, no rows)
         * until the repository answers.
         */
        init {
            loadInitialState()
        }

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.ItemToggled -> onTagToggled(action.item)
                Action.BackClicked -> sideEffect(SideEffect.Navigate(Screen.Previous))
            }
        }

        private fun loadInitialState() {
            launch {
                val result = configRepository.getSport(sportId)
                // A null result leaves the default state in place, and no error state is set.
                result.result?.let { onSportRetrieved(it) }
            }
        }

        private fun onSportRetrieved(sport: Sport) {
            val enabledTags = NotificationTagProvider.getEnabledTags(currentTags, sport.id)
            val uiModels = uiMapper.mapTags(sport.isRealSport, enabledTags)
            // This is a positional copy: sport.name fills toolbarTitle, the first State parameter.
            setCurrentState(currentState.copy(sport.name, uiModels))
        }

        private fun onTagToggled(item: SportNotificationUiModel) {
            // Rows are matched by id, so item must come from the current state list, whose ids the
            // mapper generated.
            val uiModels = toggleItemSelection(currentState.uiModels, item.id) { uiModel ->
                uiModel.copy(isSelected = !uiModel.isSelected)
            }
            setCurrentState(currentState.copy(uiModels = uiModels))
            // The key is built from the constructor's sportId, while loading used the id of the
            // returned sport.
            val tagKey = NotificationTagProvider.getTagKey(item.notificationTag, sportId.toString())
            // item is the row as it was before the flip, so a selected row being turned off
            // removes the tag and an unselected one adds it.
            val sideEffect = when {
                item.isSelected -> {
                    removeFavSport(tagKey)
                    SideEffect.RemoveTag(tagKey)
                }
                else -> {
                    saveFavSport(tagKey)
                    SideEffect.AddTag(tagKey)
                }
            }
            // The effect is emitted only after the new row state has been set.
            sideEffect(sideEffect)
        }

        private fun removeFavSport(tag: String) {
            // This runs in its own coroutine, reading the whole favorite-sports list, dropping the
            // tag and writing the list back.
            launch {
                val favSports = configRepository.getFavoriteSports().toMutableList()
                favSports.remove(tag)
                configRepository.saveFavoriteSports(favSports)
            }
        }

        private fun saveFavSport(tag: String) {
            // This runs in its own coroutine, reading the whole favorite-sports list, appending
            // the tag and writing the list back.
            launch {
                val favSports = configRepository.getFavoriteSports().toMutableList()
                favSports.add(tag)
                configRepository.saveFavoriteSports(favSports)
            }
        }
    }
}
