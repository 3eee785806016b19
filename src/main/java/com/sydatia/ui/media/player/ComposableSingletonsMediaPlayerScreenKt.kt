/*
 * Keeps one shared composable lambda that draws the share icon with its localized description and
 * the theme's primary-on-shade tint.
 */
package com.sydatia.ui.media.player

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

internal object ComposableSingletonsMediaPlayerScreenKt {

    /**
     * Created once with the object and reused wherever it is referenced.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = stringResource(id = R.string.general_share),
            tint = ThemeColor.primaryOnShade,
        )
    }

}
