/*
 * Holds the state, actions and navigation effects for an onboarding screen where the user picks
 * favourite sports, plus the store that drives it. On creation the store marks onboarding
 * incomplete and loads the sports list. Toggling one entry or select-all rewrites the list in
 * State and recomputes whether the call-to-action is active. Save sends the selected ids to the
 * repository, then emits an event and navigates to the notification screen. Skip marks the user
 * onboarded, clears favourites and navigates back or home depending on navParent, and every
 * failure ends in displayError.
 */
package com.sydatia.shared.presentation.onboarding.sportselection

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.base.model.SportUiModel

import kotlinx.coroutines.launch

interface SportSelectionContract {

    /**
     * isCtaActive is only recomputed by the two toggle actions; getSports leaves it unchanged when
     * the list arrives.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val sports: List<SportUiModel> = emptyList(),
        val isCtaActive: Boolean = false
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class ToggleSportSelection(val sportId: String) : Action()
        object Save : Action()
        object Skip : Action()
        object ToggleSelectAll : Action()
    }

    sealed class Screen {
        object Home: Screen()
        object NavigateUp: Screen()

        data class Previous(val navParent: NavParent): Screen()
        data class NotificationScreen(val navParent: NavParent): Screen()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    class Store(
        private val sportRepository: SportRepository,
        private val authRepository: AuthRepository,
        private val uiMapper: SportSelectionUiMapper,
        private val errorHandler: ErrorHandler,
        private val settingsDao: SettingsDao,
        private val eventBus: EventBus,
        private val navParent: NavParent = NavParent.CREATE_ACCOUNT,
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(), SelectionHandler by SelectionHandlerImpl() {

        /**
         * Each new store clears the onboarding flag; within this store only a true result from
         * setUserHasOnboarded in onSkipClicked sets it back.
         */
        init {
            settingsDao.onboardingCompleted = false
            getSports()
        }

        override fun initState() = State()

        override fun dispatch(action: Action) {
            when (action) {
                is Action.ToggleSportSelection -> toggleItemSelection(action.sportId)
                is Action.ToggleSelectAll -> {
                    // Both arguments read the same pre-toggle currentState. For example, with 2 of
                    // 3 sports selected, select-all runs and the CTA becomes true; with all 3
                    // selected, everything is deselected and the CTA becomes false.
                    val updatedState = currentState.copy(
                        sports = toggleSelectAll(currentState.sports),
                        isCtaActive = willCtaBeActiveAfterToggle()
                    )
                    setCurrentState(updatedState)
                }
                Action.Save -> saveSelectedSports()
                Action.Skip -> onSkipClicked()
            }
        }

        /**
         * An empty list also yields true, because the isEmpty check wins even though all() is true
         * for it.
         */
        private fun willCtaBeActiveAfterToggle(): Boolean {
            val allSelected = currentState.sports.all { it.isSelected }
            // If not all currently selected, "Select All" was clicked -> CTA will be active
            return currentState.sports.isEmpty() || !allSelected
        }

        fun getSports() {
            // Clearing errorMessage hides a previous error while the retry runs.
            setCurrentState(currentState.copy(inProgress = true, errorMessage = null))
            launch {
                val result = sportRepository.getAllSports()
                // Success and error are checked independently; an error keeps the current list and
                // only sets the message.
                result.result?.let { sports ->
                    setCurrentState(currentState.copy(inProgress = false, sports = uiMapper.map(sports)))
                }
                result.error?.let {
                    displayError(it.message ?: errorHandler.getErrorMessage(it.cause))
                }

            }
        }

        fun saveSelectedSports() {
            setCurrentState(currentState.copy(inProgress = true))
            launch {
                // The selection is read when the coroutine runs, and an empty selection is still
                // sent as an empty id list.
                val selectedSports = currentState.sports.filter { it.isSelected }
                val result = sportRepository.setFavoriteSports(selectedSports.map { it.id })
                result.result?.let {
                    setCurrentState(currentState.copy(inProgress = false))
                    eventBus.sendEvent(Event.FavoriteTeamsSet(null))
                    sideEffect(SideEffect.Navigate(Screen.NotificationScreen(navParent)))
                }
                result.error?.let {
                    displayError(it.message ?: errorHandler.getErrorMessage(it.cause))
                }
            }
        }

        private fun toggleItemSelection(itemId: String) {
            // The three-argument call goes to the delegated SelectionHandler, and the lambda flips
            // only the matching item; the CTA is active while at least one item is selected.
            val updatedList = toggleItemSelection(currentState.sports, itemId) { it.copy(isSelected = !it.isSelected) }
            setCurrentState(currentState.copy(sports = updatedList, isCtaActive = updatedList.any { it.isSelected }))
        }

        private fun onSkipClicked() {
            launch {
                //has chosen to skip if reaching here
                val hasSkipped = authRepository.setUserHasOnboarded()
                if (hasSkipped) {
                    settingsDao.onboardingCompleted = true
                }
                val result = sportRepository.removeAllFavoriteSports()
                result.result?.let {
                    sendSkipNavigation()
                }
                result.error?.let {
                    // Unlike the other paths, the message is derived from the error object itself
                    // rather than its message or cause.
                    displayError(errorHandler.getErrorMessage(it))
                }
            }
        }

        private fun sendSkipNavigation() {
            // The three listed parents return to the previous screen; any other parent, including
            // the default CREATE_ACCOUNT, goes Home.
            val sideEffect = when (navParent) {
                NavParent.MORE_SCREEN,
                NavParent.ACCOUNT_SETTINGS,
                NavParent.MEDIA_PLAYER -> SideEffect.Navigate(Screen.Previous(navParent))
                else -> SideEffect.Navigate(Screen.Home)
            }
            sideEffect(sideEffect)
        }

        private fun displayError(errorMessage: String) {
            // The sports list is kept, so selections survive a failed save or skip.
            setCurrentState(currentState.copy(inProgress = false, errorMessage = errorMessage))
        }
    }

}
