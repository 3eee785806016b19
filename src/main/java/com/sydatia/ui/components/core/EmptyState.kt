/*
 * Shows a centred placeholder made of an optional image, an uppercase heading and an optional
 * caption, stacked in a Column. Equal weighted spacers above and below push the content to the
 * middle of the available height. Padding and gaps come from dimension resources through project
 * extensions, and a preview renders sample values.
 */
package com.sydatia.ui.components.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding

/**
 * iconRes and iconSize are required even when showIcon is false, but they are then unused.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    iconSize: DpSize,
    titleText: String,
    captionText: String? = null,
    showIcon: Boolean = true,
) {
    Column(
        modifier = modifier.then(Modifier.padding(vertical = R.dimen.space_large)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both spacers take weight 1f, so leftover height is split equally and the content stays
        // vertically centred.
        Spacer(modifier = Modifier.weight(1f))
        if (showIcon) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
            Spacer(modifier = Modifier.height(R.dimen.space_xxlarge))
        }
        // The title is uppercased here, so callers pass it in normal case.
        SydatiaText.HeadingH2(
            text = titleText.uppercase(),
            textAlign = TextAlign.Center,
        )
        // The gap before the caption is added only with it, leaving no stray space when
        // captionText is null.
        if (captionText != null) {
            Spacer(modifier = Modifier.height(R.dimen.space))
            SydatiaText.ParagraphP3Regular(
                text = captionText,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
fun EmptyState_Preview() {
    // The \n in the caption forces a line break, which shows how centred multi-line captions look.
    EmptyState(
        iconRes = R.drawable.ic_jersey,
        iconSize = DpSize(70.dp, 56.dp),
        titleText = "No players in this roster",
        captionText = "Some random text to display as \n a caption",
    )
}
