/*
 * Supplies the account-creation step header as a composable value with no parameters.
 */
package com.sydatia.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.components.toolbar.OnboardingStepHeader

/**
 * The app label is resolved here, during composition, and handed to the header as subtitleArg.
 */
internal val createAccountHeader: @Composable () -> Unit = {
  OnboardingStepHeader(
    title = R.string.sign_up_create_account,
    subtitle = R.string.sign_up_create_account_description,
    subtitleArg = stringResource(R.string.app_label),
  )
}
