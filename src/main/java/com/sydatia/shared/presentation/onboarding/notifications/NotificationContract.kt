/*
 * Runs a notification preference screen for sports. On creation it loads the favorite sports into
 * selectable rows. Users can toggle one row or all rows. On continue it marks onboarding done,
 * saves tag keys for the selected sports and emits a SetTags effect. Progress stays on until
 * TagSetSuccess is dispatched, which then emits navigation based on navParent. Each state change
 * replaces currentState with a copy, and row toggling is delegated to a SelectionHandlerImpl.
 */
package com.sydatia.shared.presentation.onboarding.notifications

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.base.SelectableItem
import com.sydatia.shared.presentation.base.SelectionHandler
import com.sydatia.shared.presentation.base.SelectionHandlerImpl
import com.sydatia.shared.presentation.onboarding.notifications.model.NotificationUiModel
import com.sydatia.shared.utils.NotificationTagProvider
import kotlinx.coroutines.launch

interface NotificationContract {
  /**
   * isAllSelected starts true while uiModels is still empty.
   */
  data class State(
    val inProgress: Boolean = false,
    val errorMessage: String? = null,
    val uiModels: List<NotificationUiModel> = listOf(),
    val isAllSelected: Boolean = true
  ) : com.sydatia.shared.core.State

  sealed class Screen {
    object Home : Screen()
    data class Previous(val navParent: NavParent) : Screen()
  }

  sealed class Action : com.sydatia.shared.core.Action {
    data class ToggleSelection(val sportId: String) : Action()
    object Continue : Action()
    object ToggleSelectAll : Action()
    object Back : Action()
    object TagSetSuccess : Action()
  }

  sealed class SideEffect : Effect {
    data class Navigate(val screen: Screen) : SideEffect()
    data class SetTags(val tags: Set<String>) : SideEffect()
  }

  /**
   * The default navParent, SPORT_SELECTION, falls to the else branch in onTagSetSuccess and so
   * leads to Home.
   */
  class Store(
    private val errorHandler: ErrorHandler,
    private val sportRepository: SportRepository,
    private val authRepository: AuthRepository,
    private val configRepository: ConfigRepository,
    private val uiMapper: NotificationUiMapper,
    private val settingsDao: SettingsDao,
    private val navParent: NavParent = NavParent.SPORT_SELECTION
  ) : com.sydatia.shared.core.Store<State, Action, SideEffect>(), SelectionHandler {
    private val selectionHandler = SelectionHandlerImpl()

    override fun initState(): State {
      return State()
    }

    override fun dispatch(action: Action) {
      when (action) {
        is Action.ToggleSelection -> toggleItemSelection(action.sportId)
        Action.Continue -> saveSubscriptions()
        // The flag is negated rather than recomputed from the returned list.
        Action.ToggleSelectAll -> currentState = currentState.copy(
          uiModels = toggleSelectAll(currentState.uiModels),
          isAllSelected = !currentState.isAllSelected
        )

        Action.Back -> onBackPressed()
        Action.TagSetSuccess -> onTagSetSuccess()
      }
    }

    /**
     * Loading starts at construction, before any action is dispatched.
     */
    init {
      getData()
    }

    fun getData() {
      currentState = currentState.copy(inProgress = true)

      // Result and error are checked separately, so if neither is set, inProgress stays true.
      launch {
        val result = sportRepository.getFavoriteSports()

        result.result?.let { setSports(it) }
        result.error?.let { error ->
          setErrorMessage(error.message ?: errorHandler.getErrorMessage(error.cause))
        }
      }
    }

    fun saveSubscriptions() {
      currentState = currentState.copy(inProgress = true)

      launch {
        // The ids are read from currentState when the coroutine runs. For example, if row A is
        // selected and row B is not, only A's id reaches the tag provider.
        val selectedSportIds = currentState.uiModels.filter { it.isSelected }.map { it.id }
        val tags = NotificationTagProvider.getAllTagKeysForSports(selectedSportIds)

        // The onboarded flags and saved sports are written before SetTags is emitted, so they
        // persist even if tag setting never reports success.
        authRepository.setUserHasOnboarded()
        settingsDao.onboardingCompleted = true
        configRepository.saveFavoriteSports(tags.toList())
        sideEffect(SideEffect.SetTags(tags))
      }
    }

    // Screens opened from inside the app return to where they came from; onboarding goes home.
    fun onTagSetSuccess() {
      currentState = currentState.copy(inProgress = false)

      val sideEffect = when (navParent) {
        NavParent.MORE_SCREEN,
        NavParent.ACCOUNT_SETTINGS,
        NavParent.MEDIA_PLAYER -> SideEffect.Navigate(Screen.Previous(navParent))

        else -> SideEffect.Navigate(Screen.Home)
      }

      sideEffect(sideEffect)
    }

    fun setSports(sports: List<Sport>) {
      currentState =
        currentState.copy(inProgress = false, uiModels = uiMapper.mapSports(sports))
    }

    fun toggleItemSelection(itemId: String) {
      // The transform flips isSelected only on the row whose id matches.
      val list = toggleItemSelection(currentState.uiModels, itemId) { oldItem ->
        oldItem.copy(isSelected = !oldItem.isSelected)
      }

      // all() on an empty list is true, so a list with no rows reports all selected.
      val isAllSelected = list.all { it.isSelected }

      currentState = currentState.copy(
        uiModels = list,
        isAllSelected = isAllSelected
      )
    }

    /**
     * Clears progress but keeps any rows already shown.
     */
    private fun setErrorMessage(error: String) {
      currentState = currentState.copy(inProgress = false, errorMessage = error)
    }

    private fun onBackPressed() {
      // Back always returns to Previous, even for the default SPORT_SELECTION parent, unlike the
      // success path.
      sideEffect(SideEffect.Navigate(Screen.Previous(navParent)))
    }

    /**
     * Both overrides forward to the private handler so the Store can satisfy SelectionHandler.
     */
    override fun <T : SelectableItem> toggleItemSelection(
      items: List<T>,
      itemId: String,
      transform: (T) -> T
    ): List<T> = selectionHandler.toggleItemSelection(items, itemId, transform)

    override fun <T : SelectableItem> toggleSelectAll(items: List<T>): List<T> =
      selectionHandler.toggleSelectAll(items)
  }
}
