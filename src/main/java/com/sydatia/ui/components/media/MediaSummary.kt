/*
 * Renders one clickable row for a media item: a thumbnail area on the left with an optional
 * duration badge over its bottom corner, and a text column on the right with sport type, date,
 * title and an optional description. One dimension resource sets both the row height and the pixel
 * height of the image request, so the image loads at the size it is shown. A click anywhere in the
 * row passes the same model back to the caller. A preview function stacks rows with and without
 * description text.
 */
package com.sydatia.ui.components.media

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.size.Dimension
import coil.size.Size
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getFallbackPainter
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.ui.components.core.SeparatorDot
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.extensions.toPx
import com.sydatia.ui.theme.ThemeColor

/**
 * Fraction of the available row width given to the thumbnail area; in a 360 dp row, 0.35 gives the
 * image 126 dp and leaves 234 dp for the text.
 */
const val IMAGE_MAX_WIDTH_F = 0.35F

@Composable
fun MediaSummary(
    model: MediaPreview,
    onClick: (MediaPreview) -> Unit
) {
    // Read once and used for both the row height and the image request size, so the two stay in
    // step.
    val height = dimensionResource(R.dimen.media_preview_row_height)
    // Podcast artwork is shown square
    val aspectModifier = if (model.mediaType == MediaType.PODCAST) {
        // With matchHeightConstraintsFirst set to false, the 1:1 ratio is tried against the width
        // constraints before the height ones.
        Modifier.aspectRatio(1F, false)
    } else {
        // Other media types add no ratio, so the image only fills the thumbnail width and is
        // cropped by ContentScale.Crop.
        Modifier
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clickable { onClick(model) },
    ) {
        // The thumbnail row is laid out before the text column, so it takes its fraction of the
        // full width and the column gets what is left.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth(IMAGE_MAX_WIDTH_F)
                .fillMaxHeight()
                .padding(R.dimen.space),
        ) {
            // The Box stacks the duration badge on top of the image, and the badge's BottomStart
            // alignment pins it to the lower-left corner.
            Box(contentAlignment = Alignment.TopStart) {

                // A Size with an undefined width and the row height in pixels asks the loader to
                // scale to the row height and leaves the width to follow the image.
                AsyncImage(
                    model = LocalContext.current.buildImageRequest(
                        model.imageUrl,
                        Size(Dimension.Undefined, height.toPx())
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = getFallbackPainter(),
                    error = getFallbackPainter(),
                    modifier = aspectModifier
                        .fillMaxWidth()
                        .padding(null, R.dimen.space_low, null, R.dimen.space_low)
                )

                // The badge is drawn only when a duration is present.
                model.duration?.let {
                    // Modifier order matters here: the first padding offsets the badge from the
                    // image edges, clip and background then color only the inner area, and the
                    // last padding adds horizontal space inside that color.
                    SydatiaText.CaptionC1(
                        text = it,
                        modifier = Modifier
                            .padding(R.dimen.space_low, null, null, R.dimen.space)
                            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_low)))
                            .background(ThemeColor.background)
                            .padding(R.dimen.two_dp, null, R.dimen.two_dp, null)
                            .align(Alignment.BottomStart)
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(null, null, R.dimen.two_dp, null)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(null, null, R.dimen.space, null)
            ) {
                // A null sport type shows as empty text, but the separator dot and the date are
                // still drawn.
                SydatiaText.SubheadingSecondary(
                    text = model.sportType ?: "",
                    color = ThemeColor.muted,
                    textSize = textSizeResource(R.dimen.text_small),
                    modifier = Modifier.padding(null, null, R.dimen.space_low, null)
                )

                SeparatorDot(
                    color = ThemeColor.muted,
                    size = dimensionResource(id = R.dimen.space_low),
                )

                SydatiaText.SubheadingSecondary(
                    text = model.displayDate,
                    color = ThemeColor.muted,
                    textSize = textSizeResource(R.dimen.text_small),
                    modifier = Modifier.padding(R.dimen.space_low, null, null, null)
                )
            }

            // The title has no line limit, so a long title can grow the column within the fixed
            // row height.
            SydatiaText.HeadingH3(text = model.title)

            // Only null is skipped here; an empty description still composes an empty paragraph,
            // as the preview's rows with empty descriptions show.
            if (model.description != null) {
                SydatiaText.ParagraphP2Regular(
                    text = model.description!!,
                    modifier = Modifier.padding(null, null, R.dimen.space, null),
                    maxLines = 2
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MediaSummary_Preview() {
    val mediaSample = MediaPreview(
        id= "1",
        mediaType = MediaType.VIDEO,
        displayDate = "Dec 4".uppercase(),
        title = "MSU at Penn State University".uppercase(),
        description = "Jurgen Klopp says playing Real Madrid in the Champions League final feels" +
            " destined but the Liverpool boss expects Man City to be ready for Sunday's visit of" +
            " Newcastle." ,
        publishedDate = null,
        duration = "02:35",
        sportType = "Baseball".uppercase(),
        imageUrl = "https://images.example/images/2022/2/26/MBKVideoThumbnailOM226.jpg",
        contentUrl = "",
        captionsUrl = "https://media.example/mediafiles/captions/9764/sample_captions.srt"
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each pass adds two rows with an empty description and one with the full text, for
        // fifteen rows in all.
        repeat(5) {
            MediaSummary(onClick = { }, model = mediaSample.copy(description = ""))
            MediaSummary(onClick = { }, model = mediaSample.copy(description = ""))
            MediaSummary(onClick = { }, model = mediaSample)
        }
    }
}
