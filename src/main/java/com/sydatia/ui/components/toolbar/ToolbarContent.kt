/*
 * Lays out a centred header of an optional caption, a title and a subtitle beneath a toolbar.
 * OnboardingStepHeader resolves string resources, fills in the optional format arguments and
 * uppercases the caption and title. It then passes the finished strings to ToolbarContent, which
 * stacks them with fixed spacers in between.
 */
package com.sydatia.ui.components.toolbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun OnboardingStepHeader(
    @StringRes caption: Int? = null,
    captionArg: Int? = null,
    @StringRes title: Int,
    titleArg: String? = null,
    @StringRes subtitle: Int,
    subtitleArg: String? = null
) {
    // A null caption skips resolution entirely and gives no caption row. uppercase runs after
    // formatting, so inserted arguments are uppercased too.
    val newCaption = caption?.let { if (captionArg != null) stringResource(caption, captionArg)
    else stringResource(caption) }?.uppercase()
    val newTitle = (if (titleArg != null) stringResource(title, titleArg) else stringResource(title)).uppercase()
    // Unlike the caption and title, the subtitle keeps its case.
    val newSubtitle = if (subtitleArg != null) stringResource(subtitle, subtitleArg) else stringResource(subtitle)

    ToolbarContent(newCaption, newTitle, newSubtitle)
}

/**
 * The height grows with the text but never drops below toolbar_header.
 */
@Composable
fun ToolbarContent(caption: String? = null, title: String, subtitle: String) = Column(
    Modifier
        .fillMaxWidth()
        .heightIn(min = dimensionResource(R.dimen.toolbar_header))
        .padding(start = dimensionResource(R.dimen.space_large), end = dimensionResource(R.dimen.space_large)),
    Arrangement.Top,
    Alignment.CenterHorizontally
) {
    // With a caption, a space_low gap follows it. Without one, a space_large gap sits above the
    // title in its place.
    if (caption != null) {
        SydatiaText.CaptionC2(
            text = caption, color = ThemeColor.onPrimaryAlt
        )
        Spacer(Modifier.padding(bottom = R.dimen.space_low))
    } else {
        Spacer(Modifier.padding(top = R.dimen.space_large))
    }

    SydatiaText.HeadingH1(
        text = title,
        color = ThemeColor.onPrimaryAlt,
        alignment = TextAlign.Center,
        maxLines = 2
    )

    Spacer(Modifier.padding(bottom = R.dimen.space_large))

    SydatiaText.ParagraphP2Regular(
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        text = subtitle,
        color = ThemeColor.onPrimaryAlt,
        alignment = TextAlign.Center
    )

    // A space_xxlarge bottom gap separates the subtitle from whatever follows the header.
    Spacer(Modifier.padding(bottom = R.dimen.space_xxlarge))
}

@Preview
@Composable
fun ToolbarContent_Preview() {
    // Previews the caption variant, which uses the space_low gap.
    ToolbarContent(caption = "Step 1 of 3",
    title = "Create Account",
    subtitle = "Enter your email and password below to create an account with [APP NAME]")
}
