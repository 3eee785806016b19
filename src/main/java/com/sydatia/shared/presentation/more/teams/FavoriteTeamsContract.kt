/*
 * Drives a screen where the user picks and orders favorite sports, using a state, action and
 * side-effect pattern. The Store loads every sport and the stored favorites when it is created,
 * and FavoriteTeamsUiMapper turns both into one flat list. Toggle and rearrange actions then
 * rebuild that list. A team counts as a favorite only through the isSelected flag on its item, so
 * the list in State holds the user's choices until save. Saving reads the selected ids from that
 * list, emits notification tags, stores the ids, sends an event and navigates back.
 */
package com.sydatia.shared.presentation.more.teams

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.more.teams.model.FavoriteTeamsUiModel
import com.sydatia.shared.utils.NotificationTagProvider
import kotlinx.coroutines.launch

interface FavoriteTeamsContract {

    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val listItems: List<FavoriteTeamsUiModel> = emptyList()
    ) : com.sydatia.shared.core.State

    sealed class Screen {
        object Previous : Screen()
    }

    /**
     * Effects the platform layer must carry out: leaving the screen and registering notification
     * tags.
     */
    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen): SideEffect()
        data class AddTags(val tags: Set<String>): SideEffect()
    }

    sealed class Action : com.sydatia.shared.core.Action {
        object ReloadData : Action()
        object BackPressed : Action()
        object SaveClicked : Action()
        data class OnFavoriteToggled(val listItemId: String) : Action()
        /**
         * newIndex is a position in the list after the item has been taken out, not in the
         * original list.
         */
        data class OnFavoriteRearranged(val listItemId: String, val newIndex: Int) : Action()
    }

    class Store(
        private val sportRepository: SportRepository,
        private val configRepository: ConfigRepository,
        private val uiMapper: FavoriteTeamsUiMapper,
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState() = State()

        /**
         * Loading starts as soon as the store is built, so the first display needs no ReloadData.
         */
        init {
            loadData()
        }

        override fun dispatch(action: Action) {
            when (action) {
                Action.ReloadData -> loadData()
                Action.BackPressed -> navigateBack()
                is Action.OnFavoriteToggled -> onFavoriteToggled(action.listItemId)
                is Action.OnFavoriteRearranged -> onFavoriteRearranged(action.listItemId, action.newIndex)
                Action.SaveClicked -> saveFavorites()
            }
        }

        private fun loadData() {
            // Clearing errorMessage here hides the previous error while a retry loads.
            setCurrentState(currentState.copy(inProgress = true, errorMessage = null))
            launch {
                val result = sportRepository.getAllSports()
                // Result and error are checked independently; if a result carried both, the list
                // would be filled and then the error shown, with inProgress set to false.
                if (result.result != null) {
                    onSportsRetrieved(result.result!!)
                }
                if (result.error != null) {
                    handleError(result.error!!)
                }
            }
        }


        suspend fun onSportsRetrieved(sports: List<Sport>) {
            // A failed favorites lookup shows the error instead of the list.
            val favResult = sportRepository.getFavoriteSports()
            favResult.error?.let {
                handleError(it)
                return
            }
            val favSports = favResult.result ?: emptyList()
            // Keep only sports that aren't already favorites
            val nonFavoriteSports = sports.filter { sport -> favSports.none { it.id == sport.id } }

            updateStateSafely { currentState ->
                currentState.copy(
                    inProgress = false,
                    listItems = uiMapper.mapUiModels(
                        sports = nonFavoriteSports,
                        favoriteSports = favSports
                    )
                )
            }
        }

        fun onFavoriteToggled(listItemId: String) {
            // The id must belong to a TeamUiModel: first throws when no item matches, and the cast
            // below throws for any other kind of item.
            val model = currentState.listItems.first { it.id == listItemId }
            val selected = currentState.listItems.filterIsInstance<FavoriteTeamsUiModel.TeamUiModel>()
                .filter { it.uiModel.isSelected }
                .toMutableList()
            val nonSelected = currentState.listItems.filterIsInstance<FavoriteTeamsUiModel.TeamUiModel>()
                .filter { !it.uiModel.isSelected }
                .toMutableList()
            // Toggling moves the item between the two sections rather than only flipping its flag,
            // because both helpers rebuild the sections from scratch.
            val listItems = if ((model as FavoriteTeamsUiModel.TeamUiModel).uiModel.isSelected) {
                removeFavorite(currentState.listItems, model, selected, nonSelected)
            } else {
                setFavorite(currentState.listItems, model, selected, nonSelected)
            }
            setCurrentState(currentState.copy(listItems = listItems))
        }

        fun removeFavorite(
            listItems: List<FavoriteTeamsUiModel>,
            model: FavoriteTeamsUiModel.TeamUiModel,
            selected: MutableList<FavoriteTeamsUiModel.TeamUiModel>,
            nonSelected: MutableList<FavoriteTeamsUiModel.TeamUiModel>
        ): List<FavoriteTeamsUiModel> {
            // Team items are stripped from a copy, leaving only the other items the mapper
            // produced; favorites go back at index 1 and the rest at the end. For example, with
            // favorites [Golf, Ajax] and others [Tennis], removing Golf puts favorites [Ajax] at
            // index 1 and appends others [Golf, Tennis], each sorted by name.
            val list = listItems.toMutableList()
            val unselectedModel = model.copy(uiModel = model.uiModel.copy(isSelected = false))
            list.removeAll(selected)
            list.removeAll(nonSelected)
            // remove matches by equality, so it finds the instance taken from currentState; the
            // unselected copy is added in its place.
            selected.remove(model)
            nonSelected.add(unselectedModel)
            list.addAll(nonSelected.sortedBy { it.uiModel.name })
            if (selected.isNotEmpty()) {
                list.addAll(1, selected.sortedBy { it.uiModel.name })
            } else {
                // When the last favorite is removed, a placeholder takes the favorites slot so
                // that section is never blank.
                list.add(1, FavoriteTeamsUiModel.EmptyFavorites)
            }

            return list
        }

        fun setFavorite(
            listItems: List<FavoriteTeamsUiModel>,
            model: FavoriteTeamsUiModel.TeamUiModel,
            selected: MutableList<FavoriteTeamsUiModel.TeamUiModel>,
            nonSelected: MutableList<FavoriteTeamsUiModel.TeamUiModel>
        ): List<FavoriteTeamsUiModel> {
            val list = listItems.toMutableList()
            val selectedModel = model.copy(uiModel = model.uiModel.copy(isSelected = true))
            list.removeAll(selected)
            list.removeAll(nonSelected)
            // The placeholder is dropped before the new favorite goes in; if it is absent, this
            // does nothing.
            list.remove(FavoriteTeamsUiModel.EmptyFavorites)
            selected.add(selectedModel)
            nonSelected.remove(model)
            // Both sections are sorted by name, as in removeFavorite.
            list.addAll(1, selected.sortedBy { it.uiModel.name })
            list.addAll(nonSelected.sortedBy { it.uiModel.name })

            return list
        }

        fun onFavoriteRearranged(listItemId: String, newIndex: Int) {
            // The id must exist: indexOfFirst gives -1 for a miss, and the lookup below then
            // throws. For example, moving A to 2 in [A, B, C] removes it to get [B, C], then
            // inserts it at 2, giving [B, C, A].
            val index = currentState.listItems.indexOfFirst { it.id == listItemId }
            val model = currentState.listItems[index]
            val list = currentState.listItems.toMutableList()
            list.removeAt(index)
            list.add(newIndex, model)
            setCurrentState(currentState.copy(listItems = list))
        }

        fun saveFavorites() {
            // Nothing was loaded (the lookup failed or is still running), so saving now would
            // overwrite the stored favorites with an empty set.
            if (currentState.listItems.isEmpty()) return
            setCurrentState(currentState.copy(inProgress = true))
            launch {
                // The favorites are read inside the coroutine, so they reflect the list and its
                // order at the moment the coroutine runs.
                val favorites = currentState.listItems.filterIsInstance<FavoriteTeamsUiModel.TeamUiModel>()
                val selectedSportIds = favorites.filter { it.uiModel.isSelected }
                    .map { it.uiModel.id }
                // This starts its own coroutine and is not awaited, so the tags may be emitted
                // before or after the favorites are stored.
                setAirshipTags(selectedSportIds)
                sportRepository.setFavoriteSports(selectedSportIds)
                updateStateSafely { currentState ->
                    currentState.copy(inProgress = false)
                }
                // The event carries null, so listeners learn only that the favorites changed, not
                // which ones.
                eventBus.sendEvent(Event.FavoriteTeamsSet(null))
                navigateBack()
            }
        }

        fun setAirshipTags(favSportIds: List<String>) {
            launch {
                val tags = mutableListOf<String>()
                // Each id must parse as an Int or toInt throws; sports the config lookup cannot
                // find add no tags. The set removes tag keys shared between sports.
                favSportIds.forEach { sportId ->
                    configRepository.getSport(sportId.toInt()).result?.let { sport ->
                        tags.addAll(
                            NotificationTagProvider.getAllTagKeysForSports(
                                listOf(sport.id)
                            )
                        )
                    }
                }
                sideEffect(SideEffect.AddTags(tags.toSet()))
            }
        }

        private fun navigateBack() {
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }

        private fun handleError(e: RepositoryError) {
            // Resets inProgress so the screen stops loading and shows the mapped message;
            // listItems are left as they were.
            setCurrentState(currentState.copy(inProgress = false, errorMessage = errorHandler.getErrorMessage(e)))
        }
    }
}
