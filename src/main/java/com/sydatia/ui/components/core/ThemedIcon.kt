package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.sydatia.R
import com.sydatia.ui.theme.ThemeColor

/**
 * A themed icon for SydaTia, used throughout the UI.
 *
 * Displays a vector icon with support for custom size, tint color, and optional
 * content description for accessibility. Uses theme colors by default.
 *
 * May optionally be passed an onClick function as a lambda expression to display
 * this item as an IconButton.
 *
 * @param modifier Compose [Modifier] to be applied to the icon.
 * @param resId Drawable resource ID for the icon.
 * @param contentDescription Optional accessibility description for screen readers.
 * @param size Size of the icon (default from icon_size dimen).
 * @param onClick Optional callback invoked when the icon is clicked.
 * @param tintColor Color applied to the icon (default uses theme primary color).
 */
@Composable
fun SydatiaIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    size: Dp = dimensionResource(R.dimen.icon_size),
    onClick: (() -> Unit)? = null,
    tintColor: Color = ThemeColor.primary
) {
    // Renders the sized, tinted icon; shared by the plain and clickable variants.
    @Composable
    fun iconContent(
        modifier: Modifier,
        size: Dp,
        @DrawableRes resId: Int,
        contentDescription: String?,
        tintColor: Color
    ) {
        // Size is appended after the caller's modifier, so a size already set in that modifier
        // takes precedence over this one.
        val modifier1 = modifier.size(size)
        // A null contentDescription leaves the icon decorative and unannounced by screen readers.
        Icon(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier = modifier1,
            tint = tintColor
        )
    }

    // Without onClick the icon gets no click handling or button touch area.
    if(onClick == null)
        iconContent(modifier, size, resId, contentDescription, tintColor)
    else
        IconButton(onClick = onClick){
            // The caller's modifier goes to the inner icon, not to the IconButton, so the button
            // keeps its own default size while only the icon is resized or padded.
            iconContent(modifier, size, resId, contentDescription, tintColor)
        }
}
