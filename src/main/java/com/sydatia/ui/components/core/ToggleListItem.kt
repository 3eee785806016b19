/*
 * Two composables lay out a row: an optional icon, a spacer, an uppercased label that takes the
 * leftover width, then a caller-supplied toggle slot at the end. ToggleListItem takes a SportIcon
 * and a larger heading, while SmallToggleListItem takes a raw drawable id and a smaller heading,
 * with one color for both icon and label.
 */
package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

import com.sydatia.R
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun ToggleListItem(
    modifier: Modifier = Modifier,
    icon: SportIcon? = null,
    iconColor: Color = ThemeColor.safe,
    name: String,
    textSize: TextUnit? = null,
    toggle: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable comes from the SportIcon's drawableRes extension, and no content
        // description is passed here.
        icon?.let {
            SydatiaIcon(
                modifier = Modifier.size(dimensionResource(R.dimen.sport_icon_size)),
                resId = it.drawableRes,
                tintColor = iconColor
            )
        }
        // This sits outside the icon block, so the label keeps the same indent even when icon is
        // null.
        Spacer(modifier = Modifier.padding(end = R.dimen.space_large))
        // Weight 1f makes the label absorb all remaining row width, which pushes whatever toggle
        // emits to the far end.
        SydatiaText.HeadingH1(
            modifier = Modifier.weight(weight = 1f),
            text = name.uppercase(),
            textSize = textSize
        )
        toggle()
    }
}

@Composable
fun SmallToggleListItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    name: String,
    color: Color = ThemeColor.safe,
    textSize: TextUnit? = null,
    toggle: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Here the label text doubles as the icon's content description.
        icon?.let {
            SydatiaIcon(
                modifier = Modifier.size(dimensionResource(R.dimen.sport_icon_size)),
                resId = it,
                contentDescription = name,
                tintColor = color
            )
            // This sits inside the let, so without an icon the label starts flush at the row's
            // start.
            Spacer(modifier = Modifier.padding(end = R.dimen.space_large))
        }
        // The same color that tints the icon is applied to the label.
        SydatiaText.HeadingH2(
            modifier = Modifier.weight(weight = 1f),
            text = name.uppercase(),
            color = color,
            textSize = textSize
        )
        // The toggle slot is emitted last, after the weighted label, so it hugs the row's end.
        toggle()
    }
}
