package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText

/**
 * A button for use with social sign in/up.
 *
 * @param icon the icon resource id
 * @param text the contents of the button
 * @param backgroundColor the background color
 * @param foregroundColor the foreground color of the text and icon
 * @param borderColor the border color, defaults to the background color
 * @param onClick what happens when the button is clicked
 */
@Composable
fun SocialButton(
    @DrawableRes icon: Int,
    text: String,
    backgroundColor: Color,
    foregroundColor: Color,
    borderColor: Color = backgroundColor,
    onClick: () -> Unit,
) {
    // The border defaults to the background color, so buttons without a distinct border keep the
    // same one-dp outline and match bordered ones in size.
    Button(
        modifier = Modifier.height(dimensionResource(id = R.dimen.button_height_default)),
        border = BorderStroke(dimensionResource(R.dimen.one_dp), borderColor),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = backgroundColor,
            contentColor = foregroundColor,
        ),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights split the row 1:9 between icon and label. The label is centered only
            // within its 90% share, not across the whole button.
            Image(
                modifier = Modifier.weight(0.1F),
                painter = painterResource(icon),
                contentDescription = text
            )

            // The label is shown uppercase, while the icon's description keeps the original casing
            // of text.
            SydatiaText.Button(
                modifier = Modifier.weight(0.9F),
                text = text.uppercase(),
                textAlign = TextAlign.Center,
                color = foregroundColor
            )
        }
    }
}
