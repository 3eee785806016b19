/*
 * Renders a stateless sign-in screen with Compose. Everything shown comes from
 * SignInContract.State, and each click or text handler here only forwards a SignInContract.Action
 * through dispatch, so the only local state is scroll position and focus. SignInScreen stacks a
 * toolbar header, InputSection for email and password, a forgot-password link, policy text with
 * two links, the login button, a separator, social logins and SignupSection. The keyboard's Done
 * action and the login button share one path: hide the keyboard, then dispatch LoginClicked. An
 * alert dialog appears whenever the state carries an error message.
 */
package com.sydatia.ui.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import com.sydatia.R
import com.sydatia.commons.theme.hindFontFamily
import com.sydatia.shared.presentation.auth.SignInContract
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SocialLogins
import com.sydatia.ui.components.themed.LinkText
import com.sydatia.ui.components.themed.LinkTextData
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaPasswordTextField
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.themed.SydatiaTextField
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.components.toolbar.ToolbarContent
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.extensions.toUpperCase
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SignInScreen(
    state: SignInContract.State,
    dispatch: (SignInContract.Action) -> Unit,
) {
    // Can be null when no software keyboard controller is available, so every use below goes
    // through a safe call.
    val controller = LocalSoftwareKeyboardController.current
    // Fills the placeholder in the subtitle string, so the welcome subtitle names the app.
    val appName = stringResource(R.string.app_store_name)

    Screen {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // A Box lets the close button sit over the toolbar's top-end corner instead of taking
            // its own row.
            Box {
                Toolbar.ExpandedImage(
                    content = {
                        ToolbarContent(
                            title = stringResource(R.string.sign_in_welcome_title).uppercase(),
                            subtitle = stringResource(R.string.sign_in_continue_subtitle, appName),
                        )
                    },
                    showBackButton = false,
                )

                // Drawn only when the state asks for it. Its icon has a null contentDescription,
                // so accessibility services get no label for it.
                if (state.showCloseButton) {
                    IconButton(
                        onClick = { dispatch(SignInContract.Action.CloseButtonClicked) },
                        content = {
                            Icon(
                                painter = painterResource(com.sydatia.R.drawable.ic_cancel),
                                contentDescription = null,
                            )
                        },
                        modifier = Modifier
                            .padding(R.dimen.space_large)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(
                        start = R.dimen.space_large,
                        top = R.dimen.space_xlarge,
                        end = R.dimen.space_large,
                    )
            ) {
                // onSubmit matches the login button's handler, so pressing Done on the password
                // field behaves like tapping the button.
                InputSection(
                    state = state,
                    onEmailChange = { dispatch(SignInContract.Action.SetEmail(it)) },
                    onPasswordChange = { dispatch(SignInContract.Action.SetPassword(it)) },
                    onSubmit = {
                        controller?.hide()
                        dispatch(SignInContract.Action.LoginClicked)
                    }
                )
                Spacer(Modifier.padding(bottom = R.dimen.space))
                // padding comes before clickable in the modifier chain, so the start padding lies
                // outside the tappable area.
                SydatiaText.ParagraphP3Bold.invoke(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = R.dimen.space_xlarge)
                        .clickable { dispatch(SignInContract.Action.ForgotPasswordClicked) },
                    text = stringResource(R.string.sign_in_forgot_password),
                    color = ThemeColor.primaryOnShade
                )

                Spacer(Modifier.padding(bottom = R.dimen.space_xlarge))
                // Inserts the terms and privacy titles into the two placeholders of the policy
                // sentence. The same two resources are passed again as highlight texts below, so
                // each highlight is exactly the substring inserted here.
                val policies = String.format(
                    stringResource(R.string.company_policy_login),
                    stringResource(R.string.company_service_terms),
                    stringResource(R.string.company_privacy_policy)
                )

                LinkText(
                    text = policies,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = R.dimen.space_large),
                    textColor = ThemeColor.primaryOnShade,
                    highlights = listOf(
                        LinkTextData(
                            text = stringResource(R.string.company_service_terms),
                            data = "https://vendor.example/termsofservice/",
                            onClick = { dispatch(SignInContract.Action.CompanyServiceTermsClicked) },
                        ),
                        LinkTextData(
                            text = stringResource(R.string.company_privacy_policy),
                            data = "https://vendor.example/privacy-policy/",
                            onClick = { dispatch(SignInContract.Action.CompanyPolicyClicked) },
                        )
                    )
                )

                // Enablement follows isCtaActive and the loading look follows inProgress. Both are
                // computed outside this screen.
                SydatiaButton.Primary(
                    text = stringResource(R.string.auth_log_in_action),
                    isEnabled = state.isCtaActive,
                    isLoading = state.inProgress,
                    onClick = {
                        controller?.hide()
                        dispatch(SignInContract.Action.LoginClicked)
                    }
                )

                Spacer(Modifier.padding(bottom = R.dimen.space_large))
                SeparatorSection()
                SocialLogins(
                    isLogin = true,
                    onFacebookClicked = { dispatch(SignInContract.Action.FacebookSignInClicked) },
                    onGoogleClicked = { dispatch(SignInContract.Action.GoogleSignInClicked) }
                )
                SignupSection(
                    onSignupClicked = { dispatch(SignInContract.Action.SignupClicked) }
                )
            }
        }
    }

    // Placed outside Screen, so the dialog is drawn over the whole layout. Dismissing it only
    // dispatches ClearError, and the dialog goes away once the state no longer carries a message.
    state.errorMessage?.let {
        SydatiaAlertDialog(
            message = it,
            onDismiss = { dispatch(SignInContract.Action.ClearError) },
        )
    }
}

@Composable
fun InputSection(
    state: SignInContract.State,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Used only to move focus from the email field to the next field down when the keyboard's Next
    // action fires.
    val focusManager = LocalFocusManager.current
    // The scrollable state's lambda returns 0f, meaning it consumes none of each scroll delta. The
    // column never scrolls by itself.
    Column(Modifier
        .fillMaxWidth()
        .scrollable(
            state = rememberScrollableState { 0f },
            orientation = Orientation.Vertical
        )
    ) {
        // Both fields take their error flag from the single isInputValid value, so email and
        // password turn red together.
        SydatiaTextField(
            text = state.email,
            labelText = stringResource(R.string.general_email_address),
            imeAction = ImeAction.Next,
            isError = !state.isInputValid,
            onTextChange = onEmailChange,
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) }
        )
        Spacer(Modifier.padding(bottom = R.dimen.space))
        // This field shows the invalid-credentials message when isError is set. Done calls
        // onSubmit, which hides the keyboard and requests a login.
        SydatiaPasswordTextField(
            text = state.password,
            labelText = stringResource(R.string.sign_up_password),
            errorMessage = stringResource(R.string.sign_in_invalid_credentials),
            imeAction = ImeAction.Done,
            isError = !state.isInputValid,
            onTextChange = onPasswordChange,
            onImeAction = { onSubmit() },
        )
    }
}

@Composable
private fun SeparatorSection() {
    // The weights 1:4:1 split the row into sixths. With 360 dp of width, each divider gets 60 dp
    // and the caption gets 240 dp.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = R.dimen.space_large)
    ) {
        SydatiaDivider(modifier = Modifier.weight(1f))
        SydatiaText.CaptionC1(
            text = stringResource(R.string.sign_in_alternative).uppercase(),
            modifier = Modifier.weight(4f),
            textAlign = TextAlign.Center,
            color = ThemeColor.safe
        )
        SydatiaDivider(modifier = Modifier.weight(1f))
    }
}

@Composable
fun SignupSection(onSignupClicked: () -> Unit) {
    val signUpText = stringResource(R.string.sign_in_account_sign_up)
    // Case-insensitive position of the sign-up word inside the full sentence. For a sentence such
    // as "Don't have an account? Sign up" and the word "sign up", startIndex is 23. That index
    // starts both the bold span and the range passed to toUpperCase.
    val startIndex = signUpText.indexOf(stringResource(R.string.sign_in_sign_up), ignoreCase = true)
    // The Box fills the space it is given, and BottomCenter pushes the sign-up row to its bottom
    // edge.
    Box(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onSignupClicked) {
                // The style ranges are built from the original text and startIndex, then the
                // toUpperCase extension runs over the range from startIndex to the end of the
                // text.
                Text(
                    AnnotatedString(signUpText, getSignUpTextStyle(signUpText, startIndex))
                        .toUpperCase(startIndex, signUpText.length)
                )
            }
        }
    }
}

// Bold from the sign-up word to the end, themed color and font over the whole text.
@Composable
fun getSignUpTextStyle(text: String, styleStart: Int): List<AnnotatedString.Range<SpanStyle>> {
    // Returns two overlapping ranges that both end at text.length. With the example sentence, the
    // Black-weight range covers 23 to 30, while color, size and font cover 0 to 30.
    return listOf(
        AnnotatedString.Range(
            item = SpanStyle(fontWeight = FontWeight.Black),
            start = styleStart,
            end = text.length
        ),
        AnnotatedString.Range(
            item = SpanStyle(
                color = ThemeColor.primaryOnShade,
                fontSize = textSizeResource(id = R.dimen.text_small),
                fontFamily = hindFontFamily
            ),
            start = 0,
            end = text.length
        )
    )
}
