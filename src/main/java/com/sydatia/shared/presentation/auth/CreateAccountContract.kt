/*
 * Drives the create-account screen: each Action reaches dispatch, which hands it to one handler
 * that swaps a new immutable State copy into currentState, and navigation leaves only through
 * SideEffect.Navigate. The field setters only track whether all four text fields are non-blank,
 * which enables the call to action. The validation rules run only on Submit. Submit marks the
 * state in progress and signs up through AuthRepository in a coroutine. If the failure's cause is
 * SignInFailedException, it falls back to signing in with the same credentials. On success it
 * stores favourite sports, posts auth events and navigates to account settings.
 */
package com.sydatia.shared.presentation.auth

import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.Event
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.api.auth.model.UserAttributes
import com.sydatia.shared.data.api.base.SignInFailedException
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.model.User
import com.sydatia.shared.domain.auth.model.UserRegistration
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.utils.EmailRule
import com.sydatia.shared.utils.FullNameRule
import com.sydatia.shared.utils.MatchesRule
import com.sydatia.shared.utils.PasswordRule
import kotlinx.coroutines.launch

interface CreateAccountContract {
    /**
     * Snapshot rendered by the screen. The four validity flags default to true, so no field shows
     * an error before the first Submit. isCtaActive starts false because every text field starts
     * empty.
     */
    data class State(
        val inProgress: Boolean = false,
        val errorMessage: String? = null,
        val appName: String = "Example Sports",
        val email: String = "",
        val fullName: String = "",
        val password: String = "",
        val confirmPassword: String = "",
        val isEmailValid: Boolean = true,
        val isNameValid: Boolean = true,
        val isPasswordValid: Boolean = true,
        val passwordsMatch: Boolean = true,
        val isMarketingAccepted: Boolean = false,
        val isCtaActive: Boolean = false,
        val isBackDialogVisible: Boolean = false,
        val shouldCollapseToolbar: Boolean = false,
        var privacyUrl: String = "https://www.vendor.example/privacy-policy/",
        var termsUrl: String = "https://www.vendor.example/termsofservice/",
    ) : com.sydatia.shared.core.State

    sealed class Action : com.sydatia.shared.core.Action {
        data class SetEmailAddress(val email: String) : Action()
        data class SetName(val name: String) : Action()
        data class SetPassword(val password: String) : Action()
        data class SetConfirmPassword(val password: String) : Action()
        object ToggleMarketing : Action()
        object Submit : Action()
        object CloseDialog : Action()
        data class NavigateBack(val hasConfirmed: Boolean) : Action()
        object ClearError : Action()
        object CompanyServiceTermsClicked : Action()
        object CompanyPolicyClicked : Action()
        data class ToggleKeyboard(val isKeyboardOpen: Boolean) : Action()
    }

    sealed class SideEffect : Effect {
        data class Navigate(val screen: Screen) : SideEffect()
    }

    sealed class Screen {
        data class Previous(val navParent: NavParent) : Screen()
        data class SportsSelection(val navParent: NavParent) : Screen()
        data class SegmentSelection(val navParent: NavParent) : Screen()
        data class AccountSettings(val navParent: NavParent) : Screen()
        data class WebView(val url: String) : Screen()
    }

    /**
     * Holds state for one screen instance. navParent is passed into the AccountSettings
     * destination after a successful sign-up, but not into the Previous destination used by back
     * navigation.
     */
    class Store(
        private val authRepository: AuthRepository,
        private val configRepository: ConfigRepository,
        private val errorHandler: ErrorHandler,
        private val eventBus: EventBus,
        private val navParent: NavParent = NavParent.SIGN_UP
    ) : com.sydatia.shared.core.Store<State, Action, SideEffect>() {

        override fun initState(): State = State()

        /**
         * Each action maps to exactly one handler. CloseDialog clears errorMessage, while
         * ClearError hides the back-confirmation dialog.
         */
        override fun dispatch(action: Action) {
            when (action) {
                is Action.SetEmailAddress -> setEmail(action.email)
                is Action.SetName -> setName(action.name)
                is Action.SetPassword -> setPassword(action.password)
                is Action.SetConfirmPassword -> setConfirmPassword(action.password)
                is Action.ToggleMarketing -> toggleMarketing()
                is Action.Submit -> validateAndSubmit()
                is Action.CloseDialog -> clearErrorMessage()
                is Action.NavigateBack -> onBackClicked(action.hasConfirmed)
                is Action.ClearError -> onClearError()
                is Action.ToggleKeyboard -> toggleKeyboard(action.isKeyboardOpen)
                is Action.CompanyServiceTermsClicked ->
                    navigateUrl("https://www.vendor.example/termsofservice/")
                is Action.CompanyPolicyClicked ->
                    navigateUrl("https://www.vendor.example/privacy-policy/")
            }
        }

        private fun setEmail(email: String) {
            val newState = currentState.copy(email = email)
            // isCtaActive is computed from the already-updated copy, so the new email counts. For
            // example, with name and both passwords filled, setting email to "   " turns
            // isCtaActive off, because isNotBlank treats whitespace as empty.
            currentState = newState.copy(isCtaActive = newState.isAllInputComplete())
        }

        fun setName(name: String) {
            val newState = currentState.copy(fullName = name)
            currentState = newState.copy(isCtaActive = newState.isAllInputComplete())
        }

        private fun setPassword(password: String) {
            val newState = currentState.copy(password = password)
            currentState = newState.copy(isCtaActive = newState.isAllInputComplete())
        }

        fun setConfirmPassword(password: String) {
            val newState = currentState.copy(confirmPassword = password)
            currentState = newState.copy(isCtaActive = newState.isAllInputComplete())
        }

        /**
         * Only flips the opt-in flag; it plays no part in isCtaActive or validation.
         */
        fun toggleMarketing() {
            currentState = currentState.copy(isMarketingAccepted = !currentState.isMarketingAccepted)
        }

        /**
         * Runs the four rules against newState and writes their results into currentState, so the
         * screen can flag each failing field. It returns true only when all four pass. MatchesRule
         * is built from the password and applied to the confirmation.
         */
        fun isInputValid(newState: State): Boolean {
            val isEmailValid: Boolean = EmailRule().isValid().invoke(newState.email)
            val isNameValid: Boolean = FullNameRule().isValid().invoke(newState.fullName)
            val isPasswordValid: Boolean = PasswordRule().isValid().invoke(newState.password)
            val isPasswordsMatch: Boolean =
                MatchesRule(newState.password).isValid().invoke(newState.confirmPassword)
            currentState = newState.copy(
                isEmailValid = isEmailValid,
                isNameValid = isNameValid,
                isPasswordValid = isPasswordValid,
                passwordsMatch = isPasswordsMatch
            )

            return isEmailValid && isNameValid && isPasswordValid && isPasswordsMatch
        }

        fun validateAndSubmit() {
            val state = currentState
            // state was captured before isInputValid replaced currentState. The inProgress check
            // reads the replaced currentState, so a second Submit while a request is pending does
            // nothing. The registration below is built from the captured snapshot, whose input
            // fields are unchanged.
            if (isInputValid(state) && !currentState.inProgress) {
                currentState = currentState.copy(inProgress = true, errorMessage = null)
                // First word is the given name, last word the family name
                val nameTokens: List<String> = state.fullName.split(" ")
                val attributes = listOf(
                    UserAttributes("given_name", nameTokens.first()),
                    UserAttributes("family_name", nameTokens.last()),
                )

                val userRegistration = UserRegistration(
                    attributes,
                    state.email,
                    state.password,
                    state.isMarketingAccepted
                )

                // The network call runs in a coroutine. The outcome is read from the response's
                // result and error fields, and each is handled only when non-null.
                launch {
                    authRepository
                        .signupWithEmail(userRegistration)
                        .apply {
                            result?.let { user -> onRegisterSuccess(user) }
                            error?.let { userError ->
                                if (userError.cause is SignInFailedException) {
                                    attemptLoginAgain(
                                        userRegistration.email,
                                        userRegistration.password
                                    )
                                } else {
                                    handleError(userError)
                                }
                            }
                        }
                }
            }
        }

        /**
         * This is the success path for both sign-up and the sign-in retry. The order is: mark the
         * user as an app user, persist the locally held favourite sports, post the sign-in and
         * auth-status events, then clear inProgress and navigate.
         */
        suspend fun onRegisterSuccess(user: User) {
            authRepository.markUserAsAppUser()
            val sports: List<String> = configRepository.getFavoriteSportsLocally()
            configRepository.saveFavoriteSports(sports)

            // The event carries the email for a User.Registered and falls back to the user id for
            // any other User.
            eventBus.sendEvent(
                Event.UserSignIn(null, (user as? User.Registered)?.email ?: user.id)
            )
            eventBus.sendEvent(Event.AuthStatusChanged(null, true))

            currentState = currentState.copy(inProgress = false)
            sideEffect(SideEffect.Navigate(Screen.AccountSettings(navParent)))
        }

        /**
         * An error from this retry goes to handleError, so inProgress is cleared on both outcomes.
         */
        suspend fun attemptLoginAgain(email: String, password: String) {
            authRepository
                .signInWithEmail(email, password)
                .apply {
                    result?.let { user -> onRegisterSuccess(user) }
                    error?.let { err -> handleError(err) }
                }
        }

        /**
         * The repository error's own message is preferred. Only when it is null is the cause
         * turned into text by errorHandler.
         */
        private fun handleError(e: RepositoryError) {
            currentState = currentState.copy(
                inProgress = false,
                errorMessage = e.message
                    ?: errorHandler.getErrorMessage(e.cause)
            )
        }

        private fun clearErrorMessage() {
            currentState = currentState.copy(errorMessage = null)
        }

        /**
         * Only email and full name count as input here; passwords alone never trigger the dialog.
         * With input present and no confirmation, the dialog is shown. A later NavigateBack with
         * hasConfirmed true navigates away.
         */
        fun onBackClicked(hasConfirmed: Boolean) {
            if (currentState.hasInput() && !hasConfirmed) currentState = currentState.copy(isBackDialogVisible = true)
            else sideEffect(SideEffect.Navigate(Screen.Previous(NavParent.SIGN_UP)))
        }

        fun onClearError() {
            currentState = currentState.copy(isBackDialogVisible = false)
        }

        /**
         * The toolbar collapse follows the keyboard: collapsed while it is open, expanded once it
         * closes.
         */
        fun toggleKeyboard(isKeyboardOpen: Boolean) {
            currentState = currentState.copy(shouldCollapseToolbar = isKeyboardOpen)
        }

        /**
         * Link taps are ignored while a sign-up or sign-in request is in progress, so the web view
         * cannot open mid-request.
         */
        private fun navigateUrl(url: String) {
            if (!currentState.inProgress)
                sideEffect(
                    SideEffect.Navigate(
                        Screen.WebView(url)
                    )
                )
        }
    }
}

/**
 * Used by onBackClicked to decide whether leaving would discard typed data.
 */
private fun CreateAccountContract.State.hasInput(): Boolean =
    email.isNotBlank() || fullName.isNotBlank()

/**
 * This is a completeness check only; whether values are valid is decided by the rules in
 * isInputValid on Submit.
 */
private fun CreateAccountContract.State.isAllInputComplete(): Boolean =
    email.isNotBlank() && fullName.isNotBlank() && password.isNotBlank()
        && confirmPassword.isNotBlank()
