/*
 * Holds the account settings screen's state, the user actions it accepts and the navigation
 * effects it emits, together with the Store that links them. The Store loads the account, autoplay
 * flag and All Access status when it is created. It then reloads them whenever an auth status
 * event arrives on the event bus. Each action passed to dispatch either changes the copied State,
 * such as opening or closing a dialog, or sends a Navigate side effect. Sign-out, All Access
 * sign-out, account deletion and the All Access refresh call the auth repository in launched
 * coroutines and update the state when the call returns.
 */
package com.sydatia.shared.presentation.accountsettings

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.analytics.model.AnalyticsEvent
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.presentation.accountsettings.model.AccountSettingsUiModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

interface AccountSettingsContract {

    /**
     * inProgress starts as true and is cleared only by loadInitialData or handleError, so the
     * screen counts as loading until the first load finishes.
     */
    data class State(
        val inProgress: Boolean = true,
        val errorMessage: String? = null,
        val appName: String = "Example Sports App",
        val appVersion: String = "2.1.5",
        val account: AccountSettingsUiModel = AccountSettingsUiModel.Guest,
        val isVideoAutoPlayEnabled: Boolean = false,
        val isNotificationsEnabled: Boolean = false,
        val shouldShowSignOutDialog: Boolean = false,
        val shouldShowDeleteAccountDialog: Boolean = false,
        val isAllAccessLoggedIn: Boolean = false,
        val shouldShowAllAccessSignOutDialog: Boolean = false
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {

        object ToggleVideoAutoplay : Action()
        data class SportNotificationClicked(val id: String) : Action()
        object PrivacyPolicyClicked : Action()
        object TermsOfServiceClicked : Action()
        object SignOutClicked : Action()
        object ConfirmSignOutClicked : Action()
        object CancelSignOutClicked : Action()
        object LoginClicked : Action()
        object ConfirmDeleteAccountClicked : Action()
        object CancelDeleteAccountClicked : Action()
        object DeleteAccountClicked : Action()
        object BackClicked : Action()
        object AllAccessSignOutClicked : Action()
        object ConfirmAllAccessSignOutClicked : Action()
        object CloseErrorDialog : Action()
        data object RefreshAllAccessLoginStatus : Action()


    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    /**
     * Navigation targets sent inside SideEffect.Navigate; Previous means go back, and WebView
     * carries the page address to open.
     */
    sealed class Screen {
        object Splash : Screen()
        object Login : Screen()
        object Previous : Screen()
        data class WebView(val url: String) : Screen()
        /**
         * Takes an Int id, while SportNotificationClicked carries a String that dispatch converts.
         */
        data class SportNotificationSettings(val id: Int) : Screen()
    }

    class Store(
        private val settingsDao: SettingsDao,
        private val authRepository: AuthRepository,
        private val sportRepository: SportRepository,
        private val uiMapper: AccountSettingsUiMapper,
        private val eventBus: EventBus,
        private val errorHandler: ErrorHandler,
        private val analyticsManager: AnalyticsManager
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        init {
            // Both calls run in one coroutine, so the first load finishes before observation
            // starts, and collect then keeps that coroutine suspended for as long as events
            // arrive.
            launch {
                loadInitialData()
                observeLoginStatusChange()
            }
            sendAnalyticsData()
        }

        private fun sendAnalyticsData() = launch {
            analyticsManager.onEvent(AnalyticsEvent.PageView.AccountViewed())
        }

        override fun initState() = State()

        // Reloads the screen data whenever the auth status changes
        private suspend fun observeLoginStatusChange() {
            // distinctUntilChanged drops an AuthStatusChanged event that compares equal to the one
            // just before it, so a repeated status does not start another reload.
            eventBus.events.filter { it is Event.AuthStatusChanged }
                .distinctUntilChanged()
                .collect {
                    loadInitialData()
                }
        }

        /**
         * The account and the All Access flag are fetched before the state update, so both reach
         * the UI in a single copy; the autoplay flag is read from settingsDao at update time.
         */
        private suspend fun loadInitialData() {
            val account = getAccount()
            val isAllAccessLoggedIn = authRepository.isAllAccessLoggedIn()

            updateStateSafely {
                it.copy(
                    inProgress = false,
                    account = account,
                    isVideoAutoPlayEnabled = settingsDao.videoAutoplayEnabled,
                    isAllAccessLoggedIn = isAllAccessLoggedIn
                )
            }
        }

        /**
         * Only a User.Registered result builds LoggedInUser; any other result, including a null
         * result from a failed call, gives Guest.
         */
        private suspend fun getAccount(): AccountSettingsUiModel {
            val user = authRepository.getUser()
            return when (user.result) {
                is User.Registered -> {
                    val favoriteSports =
                        sportRepository.getFavoriteSports().result.orEmpty()
                    AccountSettingsUiModel.LoggedInUser(uiMapper.mapFavoriteSports(favoriteSports))
                }

                else -> AccountSettingsUiModel.Guest
            }
        }

        override fun dispatch(action: Action) {
            when (action) {
                Action.ToggleVideoAutoplay -> toggleVideoAutoplay()
                is Action.SportNotificationClicked -> this.sideEffect(SideEffect.Navigate(Screen.SportNotificationSettings(action.id.toInt())))
                Action.PrivacyPolicyClicked -> this.sideEffect(SideEffect.Navigate(Screen.WebView("https://vendor.example/privacy-policy/")))
                Action.TermsOfServiceClicked -> this.sideEffect(SideEffect.Navigate(Screen.WebView("https://vendor.example/termsofservice/")))
                Action.SignOutClicked -> showSignOutDialog()
                Action.AllAccessSignOutClicked -> showAllAccessSignOutDialog()
                Action.ConfirmSignOutClicked -> signOut()
                Action.ConfirmAllAccessSignOutClicked -> allAccessSignOut()
                Action.CancelSignOutClicked -> hideSignOutDialog()
                Action.LoginClicked -> this.sideEffect(SideEffect.Navigate(Screen.Login))
                Action.BackClicked -> this.sideEffect(SideEffect.Navigate(Screen.Previous))
                Action.DeleteAccountClicked -> showDeleteAccountDialog()
                Action.ConfirmDeleteAccountClicked -> deleteAccount()
                Action.CancelDeleteAccountClicked -> hideDeleteAccountDialog()
                Action.CloseErrorDialog -> hideErrorDialog()
                Action.RefreshAllAccessLoginStatus -> refreshAllAcessLoginStatus()
            }
        }

        private fun toggleVideoAutoplay(){
            // The new value comes from the stored setting, not from currentState, so the screen
            // follows storage. If the stored value is false, true is written and then shown.
            val isEnabled = !settingsDao.videoAutoplayEnabled
            settingsDao.videoAutoplayEnabled = isEnabled
            currentState = currentState.copy(
                isVideoAutoPlayEnabled = isEnabled
            )
        }



        private fun showSignOutDialog() {
            currentState = currentState.copy(shouldShowSignOutDialog = true)
        }

        private fun showAllAccessSignOutDialog() {
            currentState = currentState.copy(shouldShowAllAccessSignOutDialog = true)
        }

        /**
         * Closes both sign-out dialogs at once; cancel, sign-out and All Access sign-out all use
         * this.
         */
        private fun hideSignOutDialog() {
            currentState = currentState.copy(
                shouldShowSignOutDialog = false,
                shouldShowAllAccessSignOutDialog = false
            )
        }

        private fun signOut() {
            launch {
                // The dialog stays open until this suspending call returns, and UserSignOut is
                // sent on the bus only after it.
                authRepository.signOut()

                eventBus.sendEvent(Event.UserSignOut(null))
                hideSignOutDialog()
            }
        }

        private fun allAccessSignOut() {
            launch {
                authRepository.allAccessSignOut()
                // The flag is set to false without checking what allAccessSignOut returned.
                currentState = currentState.copy(isAllAccessLoggedIn = false)
                hideSignOutDialog()
            }
        }

        private fun showDeleteAccountDialog() {
            currentState = currentState.copy(shouldShowDeleteAccountDialog = true)
        }

        private fun hideDeleteAccountDialog() {
            currentState = currentState.copy(shouldShowDeleteAccountDialog = false)
        }

        private fun deleteAccount() {
            launch {
                // The dialog closes only when result is non-null; an error closes it through
                // handleError, and if result and error are both null the dialog stays open.
                val result = authRepository.deleteAccount()

                if (result.result != null) {
                    currentState = currentState.copy(
                        shouldShowDeleteAccountDialog = false
                    )
                }

                result.error?.let { handleError(it) }
            }
        }

        /**
         * Shows the mapped error message and closes the sign-out and delete dialogs, so the error
         * is not hidden behind them; it also clears inProgress.
         */
        private fun handleError(e: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = errorHandler.getErrorMessage(e),
                shouldShowSignOutDialog = false,
                shouldShowDeleteAccountDialog = false,
            )
        }

        private fun hideErrorDialog() {
            currentState = currentState.copy(errorMessage = null)
        }

        /**
         * Reads the All Access status again on request and writes only that flag, leaving the
         * account and autoplay values unchanged.
         */
        private fun refreshAllAcessLoginStatus() {
            launch {
                val isAllAccessLoggedIn = authRepository.isAllAccessLoggedIn()
                currentState = currentState.copy(isAllAccessLoggedIn = isAllAccessLoggedIn)
            }
        }
    }
}
