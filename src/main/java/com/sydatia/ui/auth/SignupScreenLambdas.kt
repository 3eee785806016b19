/*
 * Supplies the signup welcome header as a composable value with no parameters.
 */
package com.sydatia.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.components.toolbar.OnboardingStepHeader

/**
 * The store name is resolved during composition and passed to the header as titleArg.
 */
internal val signupHeader: @Composable () -> Unit = {
  OnboardingStepHeader(
    title = R.string.sign_up_welcome_to,
    titleArg = stringResource(R.string.app_store_name),
    subtitle = R.string.sign_up_receive_updates,
  )
}
