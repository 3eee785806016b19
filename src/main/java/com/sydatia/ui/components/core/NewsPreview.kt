/*
 * Renders one news story as a block of fixed height: a square thumbnail loaded asynchronously,
 * then a muted one-line caption above a title of up to three lines. A thin full-width divider
 * follows only when the caller passes showBorder as true. The story model supplies the image
 * address, caption and title, and the preview function below feeds it sample data.
 */
package com.sydatia.ui.components.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.extensions.toPx
import com.sydatia.ui.theme.ThemeColor

@Composable
fun NewsPreview(
    modifier: Modifier = Modifier,
    story: NewsPreviewUiModel,
    showBorder: Boolean,
) {
    // The same size value sets both the request's pixel width and the box's width and height in
    // dp, so the decoded image is about as wide as the square it fills.
    val imageSize = dimensionResource(R.dimen.player_news_image_size)
    // The height comes from a resource, so this column does not grow when the title wraps; the row
    // and the optional divider must fit within that height.
    Column(
        modifier = modifier.height(dimensionResource(R.dimen.personnel_news_block_height)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = R.dimen.space, vertical = R.dimen.keyline_1)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // One fallback painter serves while loading and after a failed load. Crop fills the
            // square and cuts off whatever the image's aspect ratio leaves over, and the null
            // content description marks the image as decorative.
            AsyncImage(
                model = buildImageRequest(
                    LocalContext.current,
                    story.image,
                    // Only the width is fixed; the height follows the image's aspect ratio.
                    size = Size(imageSize.toPx(), Dimension.Undefined)
                ),
                contentDescription = null,
                modifier = Modifier
                    .height(imageSize)
                    .width(imageSize),
                placeholder = getFallbackPainter(),
                error = getFallbackPainter(),
                contentScale = ContentScale.Crop,
            )
            // The start padding keeps the text off the thumbnail; this column takes the row width
            // left after the image.
            Column(
                modifier = Modifier.padding(start = R.dimen.keyline_1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With maxLines of 1 a long caption is cut to a single line.
                SydatiaText.SubheadingSecondary(
                    text = story.caption,
                    color = ThemeColor.muted,
                    fontSize = textSizeResource(R.dimen.text_small),
                    maxLines = 1
                )
                // This fixed gap of the space dimension separates caption from title.
                Spacer(Modifier.size(dimensionResource(R.dimen.space)))
                // The title stops at three lines whatever its length.
                SydatiaText.HeadingH3(
                    text = story.title,
                    maxLines = 3
                )
            }
        }
        // The divider is a box of border_minimum height with keyline_1 padding above and below.
        if (showBorder) {
            // Modifier order matters here: the vertical padding comes first, so the background
            // paints the whole border height inside it.
            Box(
                modifier = Modifier
                    .padding(vertical = R.dimen.keyline_1)
                    .height(dimensionResource(R.dimen.border_minimum))
                    .fillMaxWidth()
                    .background(ThemeColor.border)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PlayerStory_Preview() {
    // With showBorder false no divider is drawn, and the title repeats one sentence five times, so
    // it runs past the three-line limit.
    NewsPreview(
        story = NewsPreviewUiModel(
            id = "12",
            title = "Jamie Doe Radio Show Returns Monday At Rudy's," +
                    "Jamie Doe Radio Show Returns Monday At Rudy's" +
                    "Jamie Doe Radio Show Returns Monday At Rudy's" +
                    "Jamie Doe Radio Show Returns Monday At Rudy's" +
                    "Jamie Doe Radio Show Returns Monday At Rudy's",
            caption = "Mar 17",
            image = "https://media.example/images/2015/12/13/IMG_1911.JPG"
        ),
        showBorder = false
    )
}
