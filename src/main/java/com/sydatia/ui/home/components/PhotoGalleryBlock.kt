/*
 * Renders a clickable gallery content card on top of BaseContentBlock and overlays it with a
 * gallery type pill and a photo-count pill. A tap on the card hands the preview's contentUrl to
 * onClick. PhotoCountPill draws a white capsule holding an uppercase count label and a gallery
 * icon. A preview composable shows the card with sample data.
 */
package com.sydatia.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun PhotoGalleryBlock(
    modifier: Modifier = Modifier,
    galleryPreview: ContentItem.GalleryPreview,
    onClick: (String) -> Unit = { _ -> }
) {
    // The clickable is chained onto the caller's modifier before it is passed down, so a tap
    // anywhere on the block reports contentUrl. The default onClick ignores that value.
    BaseContentBlock(
        modifier = modifier.clickable { onClick(galleryPreview.contentUrl) },
        previewContent = galleryPreview,
        contentOverlay = {
            ContentBlockPill(
                R.drawable.ic_gallery,
                stringResource(R.string.tag_gallery),
            )
            PhotoCountPill(
                photoCount = galleryPreview.photoCount,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        },
    )
}

/**
 * Padding comes before the size, clip and background, so it acts as an outer margin and the white
 * area stays inside it. widthIn sets only a minimum, so a longer count can widen the pill.
 */
@Composable
fun PhotoCountPill(
    photoCount: Int,
    modifier: Modifier = Modifier,
) {
    // Rounded corners use half the pill height so the ends are fully round
    val pillModifier = modifier
        .padding(R.dimen.space_medium)
        .widthIn(min = dimensionResource(R.dimen.photo_pill_width))
        .height(R.dimen.photo_pill_height)
        .clip(RoundedCornerShape(dimensionResource(R.dimen.photo_pill_height) / 2))
        .background(ThemeColor.white)
    Row(
        modifier = pillModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three equal spacers give the same gap before the label, between label and icon, and
        // after the icon.
        Spacer(Modifier.width(dimensionResource(R.dimen.space)))
        // The count is inserted as text into the format string, and the whole result is then
        // uppercased.
        SydatiaText.CaptionC1(
            text = stringResource(id = R.string.gallery_photos_tag_plural, photoCount.toString()).uppercase(),
            color = ThemeColor.onLight
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.space)))
        SydatiaIcon(
            resId = R.drawable.ic_gallery,
            contentDescription = stringResource(id = R.string.content_desc_gallery),
            size = dimensionResource(R.dimen.gallery_icon_size),
            tintColor = ThemeColor.onLight
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.space)))
    }
}

@Preview
@Composable
fun PhotoGallery_Preview() {
    // Sample data gives a count of 17, which shows how a two-digit label fits the pill.
    PhotoGalleryBlock(
        galleryPreview = ContentItem.GalleryPreview(
            id = "id",
            photoCount = 17,
            sportType = "Football",
            displayDate = "24 mins ago",
            title = "HOME TEAM PREVAILS IN CONFERENCE VICTORY",
            imageUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3b/LeBron_James_Layup_%28Cleveland_vs_Brooklyn_2018%29.jpg/2560px-LeBron_James_Layup_%28Cleveland_vs_Brooklyn_2018%29.jpg",
            contentUrl = "",
            imageAltText = "placeholder"
        )
    )
}
