/*
 * Drives a login screen that signs in with email and password and offers a password-reset dialog,
 * built as a state store fed by actions. The view sends Action values to Store.dispatch, which
 * either replaces currentState with a modified copy of the immutable State or emits
 * SideEffect.Navigate to go back or open a web page. Login and reset each mark themselves in
 * progress and check their input synchronously, and only then launch a coroutine that calls
 * AuthRepository. Repository results either post an auth-status event and navigate back, or become
 * an error message through ErrorHandler.
 */
package com.sydatia.shared.presentation.auth

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.utils.EmailRule
import kotlinx.coroutines.launch

interface AllAccessLoginContract {
    /**
     * Navigation targets carried by SideEffect.Navigate: Previous leaves this screen, and WebView
     * opens the given URL.
     */
    sealed class Screen {
        data class WebView(val url: String) : Screen()
        data object Previous : Screen()
    }

    /**
     * The validity flags default to true so that no input error shows before the first submit, and
     * a null errorMessage means no error is displayed.
     */
    data class State(
        val showForgotPasswordDialog: Boolean = false,
        val recoveryEmail: String = "",
        val email: String = "",
        val password: String = "",
        val isLoginInputValid: Boolean = true,
        val isLoginInProgress: Boolean = false,
        val isForgotPasswordInputValid: Boolean = true,
        val isForgotPasswordInProgress: Boolean = false,
        val errorMessage: String? = null,
        var privacyUrl: String = "https://vendor.example/privacy-policy/",
        var termsUrl: String = "https://vendor.example/termsofservice/"
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data object DismissAllAccessLogin : Action()
        data object LoginClicked : Action()
        data object ForgotPasswordClicked : Action()
        data object ResetPasswordClicked : Action()
        data object DismissForgotPasswordDialog : Action()
        data object ClearError : Action()
        data object CompanyPolicyClicked: Action()
        data object CompanyServiceTermsClicked: Action()
        data class SetEmail(val email: String) : Action()
        data class SetPassword(val password: String) : Action()
        data class SetRecoveryEmail(val recoveryEmail: String) : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    class Store(
        private val authRepository: AuthRepository,
        private val eventBus: EventBus,
        private val errorHandler: ErrorHandler
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {
        override fun initState(): State = State()

        /**
         * The when has no else branch, so adding a new Action subclass will not compile until it
         * is handled here.
         */
        override fun dispatch(action: Action) {
            when (action) {
                Action.ForgotPasswordClicked -> handleForgotPasswordClick()
                Action.DismissForgotPasswordDialog -> handleForgotPasswordDialogDismiss()
                Action.DismissAllAccessLogin -> navigateToPreviousScreen()
                Action.LoginClicked -> handleLoginClick()
                Action.ResetPasswordClicked -> handleResetPasswordClick()
                is Action.SetEmail -> setEmail(action.email)
                is Action.SetPassword -> setPassword(action.password)
                is Action.SetRecoveryEmail -> setRecoveryEmail(action.recoveryEmail)
                Action.ClearError -> clearErrorMessage()
                Action.CompanyServiceTermsClicked -> navigateUrl("https://vendor.example/termsofservice/")
                Action.CompanyPolicyClicked -> navigateUrl("https://vendor.example/privacy-policy/")
            }
        }

        private fun handleForgotPasswordClick() {
            currentState = currentState.copy(showForgotPasswordDialog = true)
        }

        /**
         * Clearing recoveryEmail and resetting its validity means the dialog opens blank and
         * without an error the next time.
         */
        private fun handleForgotPasswordDialogDismiss() {
            currentState = currentState.copy(
                showForgotPasswordDialog = false,
                recoveryEmail = "",
                isForgotPasswordInputValid = true
            )
        }

        /**
         * Progress is switched on before validation, and startLoginProgress also clears any old
         * error and invalid flag, so each attempt starts clean. When validation fails, only the
         * progress flag is turned off, and isLoginInputValid stays false for the view to show.
         */
        private fun handleLoginClick() {
            startLoginProgress()
            if (validateLoginInput()) {
                allAccessSignIn()
            } else {
                stopLoginProgress()
            }
        }

        /**
         * This follows the same order as login, but the old errorMessage is not cleared first.
         */
        private fun handleResetPasswordClick() {
            startForgotPasswordInProgress()
            if (validateForgotPasswordInput()) {
                allAccessForgotPassword()
            } else {
                stopForgotPasswordInProgress()
            }
        }

        private fun startLoginProgress() {
            currentState = currentState.copy(isLoginInputValid = true, isLoginInProgress = true, errorMessage = null)
        }

        private fun startForgotPasswordInProgress() {
            currentState = currentState.copy(isForgotPasswordInProgress = true)
        }

        private fun stopLoginProgress() {
            currentState = currentState.copy(isLoginInProgress = false)
        }

        private fun stopForgotPasswordInProgress() {
            currentState = currentState.copy(isForgotPasswordInProgress = false)
        }

        private fun setErrorMessage(errorMessage: String?) {
            currentState = currentState.copy(errorMessage = errorMessage)
        }

        private fun validateLoginInput(): Boolean {
            val state = currentState
            // EmailRule().isValid() returns a predicate that is applied to the email. For example,
            // a valid email with a password of only spaces still fails, because isNotBlank is
            // false.
            val isValid = EmailRule().isValid()(state.email) && state.password.isNotBlank()
            currentState = currentState.copy(isLoginInputValid = isValid)
            return isValid
        }

        private fun validateForgotPasswordInput(): Boolean {
            val state = currentState
            val isValid = EmailRule().isValid()(state.recoveryEmail)
            currentState = currentState.copy(isForgotPasswordInputValid = isValid)
            return isValid
        }

        private fun setEmail(email: String) {
            currentState = currentState.copy(email = email)
        }

        private fun setPassword(password: String) {
            currentState = currentState.copy(password = password)
        }

        private fun setRecoveryEmail(recoveryEmail: String) {
            currentState = currentState.copy(recoveryEmail = recoveryEmail)
        }

        private fun clearErrorMessage() {
            currentState = currentState.copy(errorMessage = null)
        }

        /**
         * The email and password are read from currentState inside the coroutine, so they are the
         * values held when it runs rather than when the click was handled.
         */
        private fun allAccessSignIn() {
            launch {
                val email = currentState.email
                val password = currentState.password
                val result = authRepository.allAccessSignIn(email, password)
                // The success and error checks are separate ifs, so a result that carries both
                // runs both branches, which ends with the error message set after navigation has
                // been requested.
                if (result.result != null) {
                    triggerAllAccessAuthStatusEvent()
                    stopLoginProgress()
                    // The auth event is sent before navigating back, so that listeners on the
                    // EventBus hear of the sign-in before this screen is left.
                    navigateToPreviousScreen()
                }
                val error = result.error
                if (error != null) {
                    stopLoginProgress()
                    setErrorMessage(errorHandler.getErrorMessage(error))
                }
            }
        }

        private fun allAccessForgotPassword() {
            launch {
                val recoveryEmail = currentState.recoveryEmail
                val result = authRepository.allAccessForgotPassword(recoveryEmail)
                if (result.result != null) {
                    // On success the dialog is closed and its fields are reset. On error, the next
                    // block leaves the dialog open with its email, so the user can retry.
                    handleForgotPasswordDialogDismiss()
                    stopForgotPasswordInProgress()
                }
                val error = result.error
                if (error != null) {
                    setErrorMessage(errorHandler.getErrorMessage(error))
                    stopForgotPasswordInProgress()
                }
            }
        }

        /**
         * This is suspend because EventBus.sendEvent is called inside it, so it can only run
         * inside the coroutine started by allAccessSignIn.
         */
        private suspend fun triggerAllAccessAuthStatusEvent() {
            eventBus.sendEvent(Event.AllAccessAuthStatusChanged(null, true))
        }

        private fun navigateToPreviousScreen() {
            sideEffect(SideEffect.Navigate(Screen.Previous))
        }

        private fun navigateUrl(url: String) {
            sideEffect(SideEffect.Navigate(Screen.WebView(url)))
        }
    }
}
