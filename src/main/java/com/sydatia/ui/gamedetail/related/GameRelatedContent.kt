/*
 * Builds the related-content part of a game detail screen as lazy list items. It adds an optional
 * sponsor row first, then one card per related gallery or story, each with a pill-shaped tag
 * overlay. GameRelatedContent extends LazyListScope, so it adds items to the caller's lazy list
 * instead of composing on its own. Taps leave through the callbacks, keyed by the item's id.
 * ContentTab draws the overlay inside each BaseContentBlock, and SponsorBlock draws the sponsor
 * line.
 */
package com.sydatia.ui.gamedetail.related

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import co.touchlab.kermit.Logger

import coil.compose.AsyncImage

import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.shared.domain.schedule.model.GameRelatedContent
import com.sydatia.shared.domain.schedule.model.Sponsor
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabData
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.BaseContentBlock
import com.sydatia.ui.theme.ThemeColor

fun LazyListScope.GameRelatedContent(
    modifier: Modifier,
    data: GameDetailTabData.GameRelatedTabData,
    onGalleryClicked: (String) -> Unit,
    onStoryClicked: (String) -> Unit,
    onSponsorClicked: () -> Unit,
) {
    // The sponsor item is emitted only when data.sponsor is non-null, and it always comes before
    // the related items.
    data.sponsor?.let { item { SponsorBlock(sponsor = it, onClick = onSponsorClicked) } }
    // Spacing depends on position. With three entries, index 0 gets a leading space and a trailing
    // space, index 1 gets a trailing space, and index 2 gets game_detail_bottom_padding. With a
    // single entry, index 0 is both first and last, so it gets the leading space and the bottom
    // padding. An empty list adds no items and no spacers.
    itemsIndexed(data.related) { index, item ->
        if (index == 0) Spacer(modifier = Modifier.padding(top = R.dimen.space))
        // Types other than Gallery and Story are only logged. Their list item still exists and
        // still gets its spacers, so a skipped entry leaves a gap.
        when (item) {
            is GameRelatedContent.Gallery ->
                BaseContentBlock(
                    modifier = modifier.clickable { onGalleryClicked(item.id) },
                    previewContent = item,
                    contentOverlay = { ContentTab(iconRes = R.drawable.ic_gallery, text = item.tagText) },
                )
            is GameRelatedContent.Story ->
                BaseContentBlock(
                    modifier = modifier.clickable { onStoryClicked(item.id) },
                    previewContent = item,
                    contentOverlay = { ContentTab(iconRes = R.drawable.ic_document, text = item.tagText) },
                )
            else -> Logger.i { "Content Item not rendered on Game Info (${item::class.simpleName})" }
        }
        if (index == data.related.lastIndex) {
            Spacer(modifier = Modifier.padding(top = R.dimen.game_detail_bottom_padding))
        } else {
            Spacer(modifier = Modifier.padding(top = R.dimen.space))
        }
    }
}

/**
 * Draws the tag pill placed over a content card: a small icon tinted onLight, a gap, then the
 * caption text.
 */
@Composable
fun ContentTab(
    @DrawableRes iconRes: Int,
    text: String,
) {
    TabPill(Modifier.padding(top = R.dimen.space_xlarge)) {
        // The row is pinned to the pill's start edge with a small inset, so the icon and text read
        // left to right.
        Row(
            modifier = Modifier.align(Alignment.CenterStart).padding(start = R.dimen.space_small),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            SydatiaIcon(
                size = dimensionResource(R.dimen.icon_xsmall),
                drawableRes = iconRes,
                tint = ThemeColor.onLight,
            )
            Spacer(modifier = Modifier.padding(start = R.dimen.space))
            SydatiaText.CaptionC1(text = text, color = ThemeColor.onLight)
        }
    }
}

/**
 * Shows a prefix label followed by the sponsor's logo, centered across the full width.
 */
@Composable
fun SponsorBlock(
    sponsor: Sponsor,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier.wrapContentSize()
                    .align(Alignment.Center)
                    .clickable(sponsor.contentUrl?.let { onClick })
                    .padding(horizontal = R.dimen.space_large, vertical = R.dimen.space),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SydatiaText.ParagraphP3Regular(text = stringResource(R.string.game_sponsor_prefix))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space)))
            // The logo height is fixed by schedule_sponsor_height. FillHeight scales the image to
            // that height and keeps its aspect ratio, so logos of different shapes end up with
            // different widths.
            AsyncImage(
                modifier = Modifier.height(dimensionResource(R.dimen.schedule_sponsor_height)),
                model = buildImageRequest(LocalContext.current, sponsor.imageUrl),
                contentScale = ContentScale.FillHeight,
                contentDescription = null,
            )
        }
    }
}
