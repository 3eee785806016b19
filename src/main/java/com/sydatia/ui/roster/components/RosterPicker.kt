/*
 * Draws a full-width, fixed-height tappable bar that shows the given label uppercased and centred,
 * optionally followed by a dropdown arrow, with a divider along its bottom edge. The caller
 * supplies the click handler, and the preview shows it with a sample label.
 */
package com.sydatia.ui.roster.components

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

@Composable
fun RosterPicker(
    text: String,
    onClick: () -> Unit = {},
    displayDropdownArrow: Boolean = true,
) {
    // The clickable modifier comes first in the chain, so the whole fixed-height column responds
    // to taps, not just the label.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .height(dimensionResource(R.dimen.roster_picker_height))
        .background(ThemeColor.background)
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start) {
        // Weight with fill makes the row take the height left above the divider inside the fixed
        // picker height, so the divider stays at the bottom.
        Row(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            , horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The label is uppercased before display, so "2022 season" shows as "2022 SEASON".
            SydatiaText.SubheadingPrimary(
                text = text.uppercase(),
                modifier = Modifier.padding(horizontal = R.dimen.space),
                textAlign = TextAlign.Center,
                color = ThemeColor.primaryOnShade)
            // The spacer is added even when the arrow is hidden, so the centred group then ends in
            // empty space.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space)))
            (displayDropdownArrow == true).apply {
                // Inside apply, this is the Boolean flag, so the icon is drawn only when
                // displayDropdownArrow is true.
                if(this) {
                    SydatiaIcon(tint = ThemeColor.primaryOnShade, drawableRes = R.drawable.ic_carret, size = dimensionResource(R.dimen.icon_xsmall))
                }
            }
        }
        SydatiaDivider()
    }
}

@Preview
@Composable
fun RosterPicker_Preview() {
    // The preview relies on the defaults, giving a no-op click and a visible arrow.
    RosterPicker(text = "2022 SEASON")
}
