/*
 * Draws one bordered, full-width row with an uppercased label on the left and an uppercased value
 * pushed to the right edge, plus a preview that shows it with sample text.
 */
package com.sydatia.ui.roster.detail.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * The row is at least personnel_details_info_height tall and can grow taller if the text wraps;
 * both strings are uppercased before display, so callers can pass text in any case.
 */
@Composable
fun PersonnelStatBlock(
    info: String,
    value: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.personnel_details_info_height))
            .border(dimensionResource(R.dimen.border_minimum), ThemeColor.border),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SydatiaText.SubheadingSecondary(
            modifier = Modifier.padding(start = R.dimen.space_xlarge),
            text = info.uppercase()
        )
        // Taking all the leftover width pushes the value to the right edge, and the value's End
        // alignment keeps it flush right if it wraps.
        Spacer(Modifier.weight(1f))
        // Only the value has top and bottom padding, so the label depends on CenterVertically to
        // sit level with it.
        SydatiaText.SubheadingPrimary(
            modifier = Modifier.padding(
                top = R.dimen.space_large,
                end = R.dimen.space_xlarge,
                bottom = R.dimen.space_large
            ),
            text = value.uppercase(),
            textAlign = TextAlign.End
        )
    }
}

@Preview
@Composable
fun PlayerStatBlock_Preview() {
    // These sample strings are already uppercase; lowercase input would render the same.
    PersonnelStatBlock("CLASS", "FRESHMAN")
}
