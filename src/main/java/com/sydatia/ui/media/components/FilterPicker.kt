/*
 * Draws a full-width, fixed-height clickable header showing the given text in uppercase next to a
 * small caret icon, with a divider underneath. The label and icon are centred in the space above
 * the divider, and a preview renders it with a sample label.
 */
package com.sydatia.ui.media.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * Shows a subheader with drop down indicator.
 */
@Composable
fun FilterPicker(
    text: String,
    onClick: () -> Unit = {}
) {
    // The whole column is clickable, so a tap anywhere in the fixed-height area, including the
    // divider, fires onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(dimensionResource(R.dimen.roster_picker_height)).background(ThemeColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // weight(1f) gives this row all the height left after the divider, so the label and caret
        // are vertically centred above it.
        Row(modifier = Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The text is always uppercased before display, and the vertical padding is passed as
            // a dimension resource id rather than a Dp value.
            SydatiaText.SubheadingPrimary(color = ThemeColor.primaryOnShade, textAlign = TextAlign.Center, text = text.uppercase(), modifier = Modifier.padding(vertical = R.dimen.space))
            // The gap between label and caret uses the same space dimension as the label's
            // padding.
            Spacer(Modifier.width(dimensionResource(R.dimen.space)))
            SydatiaIcon(size = dimensionResource(R.dimen.icon_xsmall), drawableRes = R.drawable.ic_carret, tint = ThemeColor.primaryOnShade)
        }
        // The divider sits at the bottom because the weighted row above takes the remaining
        // height.
        SydatiaDivider()
    }
}

@Preview
@Composable
fun RosterPicker_Preview() {
    FilterPicker("MEDIA")
}
