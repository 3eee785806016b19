/*
 * Draws a tappable filter row inside a surface-coloured box. The row holds an uppercased prefix
 * label, the uppercased filter value held to one line, and a caret icon. A tap anywhere on the box
 * calls onClick. The preview renders the row with sample labels.
 */
package com.sydatia.ui.roster.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun FilterComponent(prefix: String, filterText: String, onClick: () -> Unit) {

    // Background and clickable come before padding, so both the fill and the tap target include
    // the padded area.
    Box (modifier = Modifier.background(ThemeColor.surface).clickable(onClick = onClick).padding(R.dimen.space_small), contentAlignment = Alignment.TopStart) {

        Row (verticalAlignment = Alignment.CenterVertically) {

            SydatiaText.SubheadingSecondary(text = prefix.uppercase())

            Spacer(Modifier.width(dimensionResource(R.dimen.space_low)))

            // Keeping the value to one line stops long filter text from wrapping and pushing the
            // caret onto another line.
            SydatiaText.SubheadingPrimary(text = filterText.uppercase(), maxLines = 1)

            Spacer(Modifier.width(dimensionResource(R.dimen.space)))

            SydatiaIcon(size = dimensionResource(R.dimen.icon_xsmall), drawableRes = R.drawable.ic_carret, tint = ThemeColor.primaryOnShade)

        }
    }

}

@Preview
@Composable
fun FilterComponent_Preview() {
    FilterComponent(prefix = "VIEW:", filterText = "STAFF", {})
}
