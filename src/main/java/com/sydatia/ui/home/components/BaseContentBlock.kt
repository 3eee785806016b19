package com.sydatia.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.sydatia.R
import com.sydatia.shared.domain.base.model.PreviewContent
import com.sydatia.ui.components.core.GradientImage
import com.sydatia.ui.components.core.SeparatorDot
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor

import java.util.Locale

/**
 * Base layout for a content block with an image background, scrim overlay, and text details.
 *
 * Structure:
 * - Background full-bleed image with vertical gradient scrim
 * - Overlay content slot
 * - Foreground column with sport type, date, title, and teaser slot
 *
 * The [teaserText] slot allows each block type to display its own teaser content.
 */
@Composable
fun BaseContentBlock(
    modifier: Modifier = Modifier,
    previewContent: PreviewContent,
    contentOverlay: @Composable BoxScope.() -> Unit = {},
    teaserText: @Composable () -> Unit = {},
    displayDate: Boolean = true,
    textColor: Color? = null,
) {
    // The fixed height gives every block the same size; the image and text column both fill it.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.content_block_height)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children of a Box draw in call order, so the image comes first, the overlay sits above
        // it and the text details stay on top; reordering would hide text behind the image.
        ContentBackground(backgroundUrl = previewContent.imageUrl)
        contentOverlay()
        ContentDetails(
            previewContent,
            teaserText = teaserText,
            displayDate = displayDate,
            textColor = textColor,
        )
    }
}

/** Full-bleed background image with a vertical gradient scrim for text readability. */
@Composable
fun ContentBackground(backgroundUrl: String?) {
    // The five stops are spread evenly from top to bottom, so the scrim goes from 10% black to
    // fully opaque at the bottom edge, where the text column is anchored.
    GradientImage(
        modifier = Modifier.fillMaxWidth(),
        imageUrl = backgroundUrl,
        gradient =
            Brush.verticalGradient(
                listOf(
                    Color.Black.copy(alpha = 0.1f),
                    Color.Black.copy(alpha = 0.25f),
                    Color.Black.copy(alpha = 0.75f),
                    Color.Black.copy(alpha = 0.75f),
                    Color.Black,
                ),
            ),
    )
}

/**
 * Foreground column containing the text content over the background.
 *
 * Structure:
 * 1. Sport type and optional date (compact row)
 * 2. Title (at most two lines)
 * 3. [teaserText] slot
 *
 * @param displayDate Whether to show the date in the header row
 * @param textColor Optional override for sport type, date, and title text color.
 */
@Composable
private fun ContentDetails(
    content: PreviewContent,
    teaserText: @Composable () -> Unit = {},
    displayDate: Boolean,
    textColor: Color? = null,
) {
    // fillMaxSize with Arrangement.Bottom pushes the text to the bottom of the fixed-height Box,
    // over the darkest part of the scrim.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.space_large)),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content.sportType?.let {
                // Locale.ROOT keeps uppercasing the same on every device, avoiding locale-specific
                // rules such as Turkish dotted and dotless i.
                SydatiaText.SubheadingSecondary(
                    text = it.uppercase(Locale.ROOT),
                    textSize = textSizeResource(R.dimen.text_small),
                    textColor = textColor ?: ThemeColor.onDark,
                )
                // The dot is drawn only when both a sport type and the date are shown, so no stray
                // separator appears when either is missing.
                if (displayDate) {
                    SeparatorDot(horizontalPadding = dimensionResource(R.dimen.space))
                }
            }
            if (displayDate) {
                SydatiaText.SubheadingSecondary(
                    text = content.displayDate.uppercase(Locale.ROOT),
                    textSize = textSizeResource(R.dimen.text_small),
                    textColor = textColor ?: ThemeColor.onDark,
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_low)))
        SydatiaText.HeadingH2(
            text = content.title.uppercase(Locale.ROOT),
            textColor = textColor ?: ThemeColor.onDark,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_low)))
        teaserText()
    }
}
