/*
 * Draws an email and password login sheet whose content comes only from an
 * AllAccessLoginContract.State and whose every user action is sent out through a dispatch
 * callback, so the screen itself holds no state. Typing sends SetEmail or SetPassword, and the
 * caller must feed the updated state back for the fields to show it. Submitting, either from the
 * password field's Done key or from the login button, goes through one local helper that hides the
 * keyboard and then sends LoginClicked. A forgot-password dialog and an error alert are shown
 * after the sheet when the state's flag or message asks for them. Previews render fixed states
 * with a no-op dispatch.
 */
package com.sydatia.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.sydatia.R
import com.sydatia.shared.presentation.auth.AllAccessLoginContract
import com.sydatia.ui.components.core.SheetIndicator
import com.sydatia.ui.components.themed.LinkText
import com.sydatia.ui.components.themed.LinkTextData
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaPasswordTextField
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.themed.SydatiaTextField
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * Shows the login sheet, then the forgot-password dialog when showForgotPasswordDialog is true,
 * then an alert when errorMessage is not null.
 */
@Composable
fun AllAccessLoginScreen(
    state: AllAccessLoginContract.State,
    dispatch: (AllAccessLoginContract.Action) -> Unit
) {
    // May be null where no software keyboard controller is available, so each use goes through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the keyboard before submitting the login
    fun onSubmitLogin(
        keyboardController: SoftwareKeyboardController?,
        dispatch: (AllAccessLoginContract.Action) -> Unit
    ) {
        // The password field's Done action and the login button both call this helper, so both
        // submit paths hide the keyboard and send the same LoginClicked action.
        keyboardController?.hide()
        dispatch(AllAccessLoginContract.Action.LoginClicked)
    }

    // The clip comes before background in the chain, so the background colour is cut to the large
    // rounded corners.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_large)))
            .background(color = ThemeColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the sheet indicator asks for the whole login sheet to be dismissed instead of
        // changing any field.
        SheetIndicator {
            dispatch(AllAccessLoginContract.Action.DismissAllAccessLogin)
        }
        Column(
            modifier = Modifier.padding(
                horizontal = R.dimen.space_large,
                vertical = R.dimen.space_large
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SydatiaText.HeadingH2(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.sign_in_all_access_account).uppercase()
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            // Both fields read the same isLoginInputValid flag, so one false value marks email and
            // password red together, while only the password field gets an error message. Next
            // moves input on and does not submit.
            SydatiaTextField(
                labelText = stringResource(id = R.string.general_email_address),
                imeAction = ImeAction.Next,
                isError = !state.isLoginInputValid,
                text = state.email,
                onTextChange = {
                    dispatch(AllAccessLoginContract.Action.SetEmail(it))
                }
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            SydatiaPasswordTextField(
                labelText = stringResource(id = R.string.sign_up_password),
                imeAction = ImeAction.Done,
                isError = !state.isLoginInputValid,
                errorMessage = stringResource(id = R.string.sign_in_invalid_credentials),
                text = state.password,
                onTextChange = {
                    dispatch(AllAccessLoginContract.Action.SetPassword(it))
                },
                onImeAction = { onSubmitLogin(keyboardController, dispatch) }
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            // The policy template is filled with the two link labels in order, and the same
            // strings are given as highlight texts, so each clickable part matches words that
            // appear in the sentence. Each click also dispatches its own action.
            LinkText(
                text = String.format(
                    stringResource(id = R.string.company_policy_login),
                    stringResource(id = R.string.company_service_terms),
                    stringResource(id = R.string.company_privacy_policy),
                ),
                highlights = listOf(
                    LinkTextData(
                        text = stringResource(id = R.string.company_service_terms),
                        data = "https://www.company.example/termsofservice/",
                        onClick = { dispatch(AllAccessLoginContract.Action.CompanyServiceTermsClicked) }
                    ),
                    LinkTextData(
                        text = stringResource(id = R.string.company_privacy_policy),
                        data = "https://www.company.example/privacy-policy/",
                        onClick = { dispatch(AllAccessLoginContract.Action.CompanyPolicyClicked) }
                    )
                ),
                textColor = ThemeColor.primaryOnShade,
                modifier = Modifier.wrapContentSize().padding(bottom = R.dimen.space)
            )
            // The spinner follows isLoginInProgress from state, and the screen sets nothing of its
            // own while a login runs.
            SydatiaButton.Primary(
                text = stringResource(id = R.string.action_login),
                isLoading = state.isLoginInProgress
            ) {
                onSubmitLogin(keyboardController, dispatch)
            }
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            // Hides the keyboard directly instead of using onSubmitLogin, because this button
            // sends ForgotPasswordClicked and not a login.
            SydatiaButton.Secondary(
                text = stringResource(id = R.string.sign_in_forgot_password),
                textColor = ThemeColor.primaryOnShade
            ) {
                keyboardController?.hide()
                dispatch(AllAccessLoginContract.Action.ForgotPasswordClicked)
            }
            // imePadding on the last spacer adds room at the bottom while the keyboard is open, so
            // the buttons can sit above it.
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space).imePadding())
        }
    }

    // Rendered outside the sheet's Column. Closing the dialog only dispatches an action, so it
    // stays on screen until the state clears the flag.
    if (state.showForgotPasswordDialog) {
        ForgotPasswordDialog(state = state, dispatch = dispatch)
    }

    // The alert stays up as long as errorMessage is non-null, and dismissing it sends ClearError.
    state.errorMessage?.let { errorMessage ->
        SydatiaAlertDialog(
            message = errorMessage,
            onDismiss = {
                dispatch(AllAccessLoginContract.Action.ClearError)
            }
        )
    }
}

/**
 * Shows a dialog for entering a recovery email and asking for a password reset. It does not read
 * showForgotPasswordDialog itself, so the caller decides whether it appears.
 */
@Composable
fun ForgotPasswordDialog(
    state: AllAccessLoginContract.State,
    dispatch: (AllAccessLoginContract.Action) -> Unit,
) {
    // A back press or an outside tap only dispatches DismissForgotPasswordDialog, and the dialog
    // leaves once the caller stops composing it.
    Dialog(
        onDismissRequest = {
            dispatch(AllAccessLoginContract.Action.DismissForgotPasswordDialog)
        }
    ) {
        // Here padding comes after background, so the background fills the padded area around the
        // content.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_large)))
                .background(color = ThemeColor.background)
                .padding(
                    horizontal = R.dimen.space_large,
                    vertical = R.dimen.space_large
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SydatiaText.HeadingH2(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sign_in_forgot_password),
                alignment = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            SydatiaText.ParagraphP1(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sign_in_all_access_account_forgot_password),
                alignment = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            // Bound to recoveryEmail, which is kept apart from the login email, and it shows no
            // error state.
            SydatiaTextField(
                labelText = stringResource(id = R.string.general_email_address),
                text = state.recoveryEmail,
                onTextChange = {
                    dispatch(AllAccessLoginContract.Action.SetRecoveryEmail(it))
                }
            )
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space))
            // This button gets no loading flag, so it shows no progress while a reset request
            // runs.
            SydatiaButton.Primary(
                text = stringResource(id = R.string.auth_reset_password_action)
            ) {
                dispatch(AllAccessLoginContract.Action.ResetPasswordClicked)
            }
        }
    }
}

/**
 * Each preview passes a no-op dispatch, so taps and typing change nothing on screen.
 */
@Preview(name = "All Access Login")
@Composable
fun AllAccessLoginScreenPreview() {
    AllAccessLoginScreen(
        state = AllAccessLoginContract.State(email = "test@mail.example"),
        dispatch = {}
    )
}

@Preview(name = "Forgot Password?")
@Composable
fun AllAccessForgotPasswordDialogPreview() {
    // Calls the dialog directly, so the showForgotPasswordDialog value set here does not affect
    // whether it is drawn.
    ForgotPasswordDialog(
        state = AllAccessLoginContract.State(showForgotPasswordDialog = true),
        dispatch = {}
    )
}

@Preview(name = "Error Message")
@Composable
fun AllAccessErrorMessagePreview() {
    // A non-null errorMessage makes the screen compose the alert on top of the login sheet.
    AllAccessLoginScreen(
        state = AllAccessLoginContract.State(errorMessage = "Incorrect credentials!"),
        dispatch = {}
    )
}
