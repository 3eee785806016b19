/*
 * Renders the divider string resource as a C2 caption in white at 30% opacity, padded by the
 * standard space dimension on both start and end.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.theme.ThemeColor

@Composable
fun TextDivider() {

    SydatiaText.CaptionC2(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.space), end = dimensionResource(R.dimen.space)),
        text = stringResource(id = R.string.general_slash_divider),
        color = ThemeColor.white.copy(alpha = 0.3f)
    )
}
