/*
 * Wraps IconButton around SydatiaIcon, defaulting to the back icon tinted onPrimary. The content
 * description comes from the icon id, and the caller's modifier gets a minimum width of
 * button_height.
 */
package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SydatiaIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_back,
    tintColor: Color = ThemeColor.onPrimary,
    onClick: () -> Unit,
) {
    // Only ic_back maps to "Back". Any other icon, whatever it shows, is described with the cancel
    // action string.
    val contentDescription = when (icon) {
        R.drawable.ic_back -> "Back"
        else -> stringResource(R.string.action_cancel)
    }

    IconButton(
        modifier = modifier.defaultMinSize(minWidth = dimensionResource(id = R.dimen.button_height)),
        onClick = onClick
    ) {
        // The caller's modifier applies only to the outer button. The icon gets its own minimum
        // width from button_icon_height.
        SydatiaIcon(
            modifier = Modifier.defaultMinSize(minWidth = dimensionResource(id = R.dimen.button_icon_height)),
            resId = icon,
            contentDescription = contentDescription,
            tintColor = tintColor
        )
    }
}
