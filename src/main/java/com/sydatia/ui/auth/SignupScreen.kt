/*
 * Builds a stateless Compose signup screen from a SignupContract.State and sends each user
 * interaction back as a SignupContract.Action through the supplied dispatch function. SignupScreen
 * stacks a collapsible image toolbar, the email entry section, a labelled separator, social login
 * buttons and a log-in link in one full-size column. It shows an alert dialog whenever the state
 * carries an error message. Apart from dispatching, its only side effect is hiding the software
 * keyboard before continuing. The log-in link's styling comes from getLoginTextStyle, which is
 * given the same concatenated string that LoginSection renders.
 */
package com.sydatia.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.sydatia.R
import com.sydatia.commons.theme.hindFontFamily
import com.sydatia.shared.presentation.auth.SignupContract
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SocialLogins
import com.sydatia.ui.components.themed.SydatiaAlertDialog
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.themed.SydatiaTextField
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor
import java.util.Locale

/**
 * Holds no state of its own and redraws from whatever state it is passed, so every visible change
 * depends on the owner of dispatch producing a new state.
 */
@Composable
fun SignupScreen(
    state: SignupContract.State,
    dispatch: (SignupContract.Action) -> Unit,
) {
    // The controller can be null, and the safe call below means ContinueClicked is still
    // dispatched when there is no keyboard to hide.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Toolbar.ExpandedImage(
                content = signupHeader,
                isCollapsed = state.isToolbarCollapsed,
            )

            // The same onContinueClick lambda is wired to the keyboard Done action and to the
            // button, so both paths hide the keyboard before dispatching ContinueClicked.
            EmailSection(
                email = state.email,
                isLoading = state.inProgress,
                isEmailValid = state.isEmailValid,
                onEmailChange = { email: String -> dispatch(SignupContract.Action.SetEmail(email)) },
                isContinueEnabled = state.isCtaActive,
                onContinueClick = {
                    softwareKeyboardController?.hide()
                    dispatch(SignupContract.Action.ContinueClicked)
                },
            )

            SeparatorSection()

            Column(
                modifier = Modifier.padding(vertical = R.dimen.keyline_1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SocialLogins(
                    onFacebookClicked = { dispatch(SignupContract.Action.FacebookSignInClick) },
                    onGoogleClicked = { dispatch(SignupContract.Action.GoogleSignInClick) },
                )
            }

            LoginSection { dispatch(SignupContract.Action.SignInClicked) }
        }
    }

    // The dialog is placed outside Screen so it is not part of the column layout, and it stays up
    // until the state's errorMessage becomes null after ClearError is handled.
    state.errorMessage?.let { errorMessage ->
        SydatiaAlertDialog(
            message = errorMessage,
            onDismiss = { dispatch(SignupContract.Action.ClearError) },
        )
    }
}

/**
 * Defaults treat the email as valid and not loading, so callers that omit them show no error and
 * an idle button.
 */
@Composable
fun EmailSection(
    email: String,
    isLoading: Boolean = false,
    isEmailValid: Boolean = true,
    onEmailChange: (String) -> Unit,
    isContinueEnabled: Boolean,
    onContinueClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = R.dimen.space_large,
            top = R.dimen.space_xlarge,
            end = R.dimen.space_large,
            bottom = R.dimen.space_xxlarge,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isError is the inverse of isEmailValid, so an invalid email flags the field while the
        // text is still passed through unchanged via onEmailChange.
        SydatiaTextField(
            labelText = stringResource(R.string.general_email_address),
            imeAction = ImeAction.Done,
            isError = !isEmailValid,
            errorMessage = stringResource(R.string.sign_up_invalid_email),
            text = email,
            onTextChange = onEmailChange,
            onImeAction = { onContinueClick() },
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.space_large)))

        SydatiaButton.Primary(
            text = stringResource(R.string.action_continue),
            isEnabled = isContinueEnabled,
            isLoading = isLoading,
            onClick = onContinueClick
        )
    }
}

/**
 * Draws a caption between two dividers to split email signup from social signup.
 */
@Composable
private fun SeparatorSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = R.dimen.space_xxlarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row's weights are 1:4:1, so each divider takes one sixth of the width and the
        // caption takes four sixths.
        SydatiaDivider(modifier = Modifier.weight(1f))

        SydatiaText.CaptionC1(
            modifier = Modifier.weight(4f),
            text = stringResource(R.string.sign_up_alternative).uppercase(Locale.ROOT),
            textAlign = TextAlign.Center,
            textColor = ThemeColor.safe,
        )

        SydatiaDivider(modifier = Modifier.weight(1f))
    }
}

/**
 * Fills the height left in the column and aligns its row to BottomCenter, which places the log-in
 * link at the bottom of the screen.
 */
@Composable
fun LoginSection(onLoginClicked: () -> Unit) {
    val noAccountPrefix = stringResource(R.string.sign_up_no_account_prefix)
    val logInAction = stringResource(R.string.auth_log_in_action).uppercase(Locale.ROOT)

    // Example: a 10-character prefix followed by a 6-character action gives a 16-character string,
    // and getLoginTextStyle relies on these exact contents.
    val spannableText = "$noAccountPrefix$logInAction"

    Box(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onLoginClicked) {
                Text(text = AnnotatedString(spannableText, spanStyles = getLoginTextStyle(spannableText)))
            }
        }
    }
}

@Composable
fun getLoginTextStyle(text: String): List<AnnotatedString.Range<SpanStyle>> =
    listOf(
        AnnotatedString.Range(
            SpanStyle(fontWeight = FontWeight.Black),
            start = text.indexOf(stringResource(R.string.auth_log_in_action), ignoreCase = true),
            end = text.length,
        ),
        AnnotatedString.Range(
            SpanStyle(
                color = ThemeColor.primaryOnShade,
                fontSize = textSizeResource(R.dimen.text_small),
                fontFamily = hindFontFamily
            ),
            start = 0,
            end = text.length,
        ),
    )
