package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.sydatia.R
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.theme.ThemeColor

/**
 * A circle of the given size, filled and bordered, with its content centred. With onClick the
 * whole circle is the click target.
 */
@Composable
fun CircularBox(
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(R.dimen.icon_button_size),
    backgroundColor: Color = ThemeColor.background,
    borderColor: Color = ThemeColor.border,
    borderWidth: Dp = dimensionResource(R.dimen.border_minimum),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) = Box(
    modifier = modifier
        .size(size)
        .clip(CircleShape)
        .background(backgroundColor, CircleShape)
        .border(borderWidth, borderColor, CircleShape)
        .clickable(onClick),
    contentAlignment = Alignment.Center,
    content = content,
)
