/*
 * Shows a Facebook button, a spacer, then a Google button, all as SocialButton; isLogin picks
 * sign-in or sign-up labels for both, and each click goes straight to its own callback. No Row or
 * Column wraps them, so the caller's layout arranges all three.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.extensions.height
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SocialLogins(
    isLogin: Boolean = false,
    onFacebookClicked: () -> Unit,
    onGoogleClicked: () -> Unit
) {
    // isLogin defaults to false, so callers that omit it get the sign-up strings.
    val facebookText = when (isLogin) {
        true -> R.string.sign_in_facebook
        else -> R.string.sign_up_facebook
    }

    val googleText = when (isLogin) {
        true -> R.string.sign_in_google
        else -> R.string.sign_up_google
    }

    SocialButton(
        icon = R.drawable.ic_facebook,
        text = stringResource(facebookText),
        backgroundColor = ThemeColor.facebook,
        foregroundColor = ThemeColor.white,
        onClick = onFacebookClicked
    )

    Spacer(modifier = Modifier.height(R.dimen.space))

    // With a white background, the default border is white too, and onLight keeps text and icon
    // visible.
    SocialButton(
        icon = R.drawable.ic_google,
        text = stringResource(googleText),
        backgroundColor = ThemeColor.white,
        foregroundColor = ThemeColor.onLight,
        onClick = onGoogleClicked
    )
}
