/*
 * Renders the account-creation form as a stateless composable. Every displayed value comes from
 * CreateAccountContract.State, and every user event becomes a CreateAccountContract.Action handed
 * to dispatch. CreateAccountScreen stacks the collapsible toolbar over the scrollable form, turns
 * each form callback into an action, and overlays an error dialog and a back-confirmation dialog
 * driven by state fields. Submission, from either the Done key or the continue button, goes
 * through one local function that hides the keyboard first. Validation arrives as state booleans;
 * this code only chooses which field shows which message.
 */
package com.sydatia.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.presentation.auth.CreateAccountContract
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.themed.LabelledCheckbox
import com.sydatia.ui.components.themed.LinkText
import com.sydatia.ui.components.themed.LinkTextData
import com.sydatia.ui.components.themed.SydatiaActionDialog
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaPasswordTextField
import com.sydatia.ui.components.themed.SydatiaTextField
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun CreateAccountScreen(
    state: CreateAccountContract.State,
    dispatch: (action: CreateAccountContract.Action) -> Unit
) {
    // The controller can be null, for example when no keyboard controller is provided; the safe
    // call then skips hiding and submission still goes ahead.
    val controller = LocalSoftwareKeyboardController.current

    // Both submit paths, the confirm field's Done key and the continue button, route here, so the
    // keyboard is always hidden before Submit is dispatched.
    fun onSubmit() {
        controller?.hide()
        dispatch(CreateAccountContract.Action.Submit)
    }

    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The collapse flag is read from state, so whatever produces State decides when the
            // header collapses; the toolbar gets dispatch itself so it can send the back action.
            CreateAccountToolbar(state.shouldCollapseToolbar, dispatch)
            // The two link callbacks receive a String, but these lambdas drop it, because the
            // click actions carry no payload.
            CreateAccountContent(
                state = state,
                onEmailChange = { dispatch(CreateAccountContract.Action.SetEmailAddress(it)) },
                onNameChange = { dispatch(CreateAccountContract.Action.SetName(it)) },
                onPasswordChange = { dispatch(CreateAccountContract.Action.SetPassword(it)) },
                onConfirmPasswordChange = { dispatch(CreateAccountContract.Action.SetConfirmPassword(it)) },
                onAcceptMarketingChange = { dispatch(CreateAccountContract.Action.ToggleMarketing) },
                onSubmit = { onSubmit() },
                onCompanyServiceTermsClicked = { dispatch(CreateAccountContract.Action.CompanyServiceTermsClicked) },
                onCompanyPolicyClicked = { dispatch(CreateAccountContract.Action.CompanyPolicyClicked) }
            )
        }
    }

    // Composed whenever errorMessage is non-null and checked separately from the back dialog
    // below, so both dialogs compose together if both fields are set; dismissing only sends
    // CloseDialog and leaves clearing the message to the state owner.
    state.errorMessage?.let {
        SydatiaAlertDialog(
            message = it,
            onDismiss = { dispatch(CreateAccountContract.Action.CloseDialog) }
        )
    }

    // The toolbar's back arrow sends hasConfirmed = false. Confirming here resends it with
    // hasConfirmed = true.
    if (state.isBackDialogVisible) {
        // Dismissing sends ClearError and never NavigateBack, so choosing not to cancel keeps the
        // user on this form.
        SydatiaActionDialog(
            bodyMessage = stringResource(R.string.sign_up_cancel_registration),
            dismissLabelText = stringResource(R.string.action_do_not_cancel),
            confirmLabelText = stringResource(R.string.action_okay),
            onDismiss = {
                dispatch(CreateAccountContract.Action.ClearError)
            },
            onConfirm = {
                // Navigate back
                dispatch(CreateAccountContract.Action.NavigateBack(hasConfirmed = true))
            })
    }
}

@Composable
fun CreateAccountToolbar(
    isToolbarCollapsed: Boolean,
    dispatch: (action: CreateAccountContract.Action) -> Unit
) {
    // The header image has a null contentDescription, which marks it as decorative for
    // accessibility services.
    Toolbar.ExpandedImage(
        onBackClick = { dispatch(CreateAccountContract.Action.NavigateBack(hasConfirmed = false)) },
        content = {
            Image(
                painter = painterResource(id = R.drawable.header_sign_up),
                contentDescription = null
            )
        },
        isCollapsed = isToolbarCollapsed
    )
}

@Composable
fun CreateAccountContent(
    state: CreateAccountContract.State,
    onEmailChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onAcceptMarketingChange: () -> Unit,
    onSubmit: () -> Unit,
    onCompanyServiceTermsClicked: (String) -> Unit,
    onCompanyPolicyClicked: (String) -> Unit,
) {
    // Each Next action below calls moveFocus(Down), giving a keyboard chain of email, then name,
    // then password, then the confirm field.
    val focusManager = LocalFocusManager.current

    // Padding comes before verticalScroll, so the insets belong to the fixed viewport and do not
    // scroll away with the fields.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = dimensionResource(id = R.dimen.space_xlarge),
                horizontal = dimensionResource(id = R.dimen.space_large)
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error message is passed every time; only isError changes with state, and it is the
        // negation of the state's validity flag.
        SydatiaTextField(
            labelText = stringResource(id = R.string.general_email_address),
            imeAction = ImeAction.Next,
            isError = !state.isEmailValid,
            errorMessage = stringResource(id = R.string.sign_up_invalid_email),
            text = state.email,
            onTextChange = onEmailChange,
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) }
        )

        // This padding overload comes from the project's extensions and takes the dimension
        // resource id itself rather than a Dp value.
        Spacer(modifier = Modifier.padding(bottom = R.dimen.space))

        SydatiaTextField(
            labelText = stringResource(id = R.string.sign_up_full_name),
            imeAction = ImeAction.Next,
            capitalization = KeyboardCapitalization.Words,
            isError = !state.isNameValid,
            errorMessage = stringResource(id = R.string.sign_up_invalid_name),
            text = state.fullName,
            onTextChange = onNameChange,
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.padding(bottom = R.dimen.space))

        // This field shows an error for either fault. A valid password that differs from the
        // confirmation gives isError true with the mismatch message, and an invalid password gives
        // the invalid-password message whether or not the two entries match.
        SydatiaPasswordTextField(
            labelText = stringResource(id = R.string.sign_up_password),
            imeAction = ImeAction.Next,
            isError = !(state.isPasswordValid && state.passwordsMatch),
            errorMessage = getPasswordFieldError(state),
            text = state.password,
            onTextChange = onPasswordChange,
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.padding(bottom = R.dimen.space))

        // Only a mismatch flags this field. Done here submits directly instead of moving focus,
        // since it is the last field in the chain.
        SydatiaPasswordTextField(
            labelText = stringResource(id = R.string.sign_up_password),
            imeAction = ImeAction.Done,
            isError = !state.passwordsMatch,
            errorMessage = stringResource(id = R.string.sign_up_passwords_mismatch),
            text = state.confirmPassword,
            onTextChange = onConfirmPasswordChange,
            onImeAction = { onSubmit() }
        )

        Spacer(modifier = Modifier.weight(1f))

        // The signup policy string is a format template whose two arguments are the service-terms
        // and privacy-policy names, in that order. The same two strings are passed as
        // the link text below, so the links only attach if the inserted text matches them
        // exactly.
        LinkText(
            text = String.format(
                stringResource(id = R.string.company_policy_signup),
                stringResource(id = R.string.company_service_terms),
                stringResource(id = R.string.company_privacy_policy)
            ),
            highlights = listOf(
                LinkTextData(
                    text = stringResource(id = R.string.company_service_terms),
                    data = "https://company.example/termsofservice/",
                    onClick = onCompanyServiceTermsClicked
                ),
                LinkTextData(
                    text = stringResource(id = R.string.company_privacy_policy),
                    data = "https://company.example/privacy-policy/",
                    onClick = onCompanyPolicyClicked
                )
            ),
            textColor = ThemeColor.primaryOnShade,
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = R.dimen.space_large)
        )

        // The new checked value is ignored. ToggleMarketing carries no payload, and
        // state.isMarketingAccepted remains the only source of the checked state.
        LabelledCheckbox(
            isChecked = state.isMarketingAccepted,
            onCheckChange = { onAcceptMarketingChange() }
        )

        // Enablement and the loading indicator are both read from state, so whether the button can
        // be pressed is decided outside this composable; onClick reuses the same submit path as
        // the Done key.
        SydatiaButton.Primary(
            text = stringResource(id = R.string.action_continue),
            isEnabled = state.isCtaActive,
            isLoading = state.inProgress,
            onClick = onSubmit
        )
    }
}

/**
 * Previews only the form with a default State and no-op callbacks, so the toolbar and both dialogs
 * are not rendered.
 */
@Preview
@Composable
fun Preview() {
    CreateAccountContent(
        state = CreateAccountContract.State(),
        onEmailChange = {},
        onNameChange = {},
        onPasswordChange = {},
        onConfirmPasswordChange = {},
        onAcceptMarketingChange = {},
        onSubmit = {},
        onCompanyServiceTermsClicked = {},
        onCompanyPolicyClicked = {}
    )
}

/**
 * Invalidity takes precedence over mismatch when choosing the message. The result matters only
 * while the password field's isError is true; when both checks pass it still returns the mismatch
 * text, but the field is not flagged.
 */
@Composable
private fun getPasswordFieldError(state: CreateAccountContract.State) =
    if (!state.isPasswordValid) {
        stringResource(id = R.string.sign_up_invalid_password)
    } else {
        stringResource(id = R.string.sign_up_passwords_mismatch)
    }
