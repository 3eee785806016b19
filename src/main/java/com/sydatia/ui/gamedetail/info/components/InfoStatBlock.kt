/*
 * Draws one full-width, bordered row with an icon at the start and an uppercased value pushed to
 * the far end. The description string is not shown as text; it only serves as the icon's
 * accessibility label. A preview renders the row with sample values.
 */
package com.sydatia.ui.gamedetail.info.components

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.commons.extensions.getDrawableRes
import com.sydatia.shared.domain.config.model.AppIcon
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
internal fun InfoStatBlock(
    infoIcon: AppIcon,
    value: String,
    @StringRes description: Int,
) {
    // The row has its own border, so each stacked block gets a separate outline; heightIn only
    // sets a minimum, so a long value that wraps makes the row taller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.personnel_details_info_height))
            .border(dimensionResource(R.dimen.border_minimum), ThemeColor.border),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The project's padding extension takes a dimension resource id here, not a Dp value.
        SydatiaIcon(
            modifier = Modifier
                .padding(start = R.dimen.space_large)
                .size(dimensionResource(R.dimen.sport_icon_size)),
            drawableRes = infoIcon.getDrawableRes(),
            contentDescription = stringResource(description),
        )

        // The weighted spacer takes all the width left over, which pushes the text against the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        // A value of "Paris" shows as "PARIS"; TextAlign.End keeps wrapped lines flush right.
        SydatiaText.SubheadingPrimary(
            modifier = Modifier.padding(
                top = R.dimen.space_large,
                end = R.dimen.space_xlarge,
                bottom = R.dimen.space_large,
            ),
            text = value.uppercase(),
            textAlign = TextAlign.End,
        )
    }
}

@Preview
@Composable
private fun InfoStatBlock_Preview() {
    InfoStatBlock(
        infoIcon = AppIcon.LOCATION,
        value = "VALUE",
        description = R.string.label_location,
    )
}
