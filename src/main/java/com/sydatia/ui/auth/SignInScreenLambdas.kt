/*
 * Supplies the sign-in screen's close icon as a composable value with no parameters, drawn at a
 * size taken from a dimension resource.
 */
package com.sydatia.ui.auth

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

/**
 * The cancel string serves as the content description for accessibility services, and the onDark
 * tint suits a dark background.
 */
internal val signInCloseIcon: @Composable () -> Unit = {
  Icon(
    imageVector = Icons.Rounded.Close,
    contentDescription = stringResource(R.string.action_cancel),
    modifier = Modifier.size(dimensionResource(R.dimen.sign_in_screen_close_button_size)),
    tint = ThemeColor.onDark,
  )
}
