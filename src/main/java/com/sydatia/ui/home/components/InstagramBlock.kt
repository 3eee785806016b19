/*
 * Renders an Instagram preview card: a rounded, clickable column with a social media header above
 * a square image that Coil loads asynchronously. A tap hands the preview's content URL to the
 * caller's onClick. While the image loads, or if it fails, a placeholder with a centred logo and a
 * bottom gradient takes its place. The preview function renders the card with sample data.
 */
package com.sydatia.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.SubcomposeAsyncImage
import coil.size.Dimension
import coil.size.Size
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getScreenWidth
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.core.SocialMediaHeader
import com.sydatia.ui.theme.ThemeColor

@Composable
fun InstagramBlock(
    modifier: Modifier = Modifier,
    instagramPreview: ContentItem.InstagramPreview,
    onClick: (String) -> Unit = {},
) {
    // The clip comes before clickable so that the touch ripple is also cut to the rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
            .clickable {
                // This passes contentUrl rather than imageUrl, so the caller gets the post's link,
                // not the picture.
                onClick(instagramPreview.contentUrl)
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SocialMediaHeader(
            R.drawable.ic_instagram,
            instagramPreview.timeElapsed,
            colorResource(R.color.colorInstagram)
        )
        InstagramPostBody(instagramPreview)
    }
}

@Composable
fun InstagramPostBody(instagramPreview: ContentItem.InstagramPreview) {
    // The aspect ratio of 1 makes the image area as tall as it is wide, whatever the source
    // image's proportions.
    val modifier = Modifier
        .aspectRatio(1f)
        .fillMaxWidth()
    val context = LocalContext.current
    // This is read in pixels and subtracted once per side for the horizontal margins.
    val spaceLarge = context.resources.getDimensionPixelSize(R.dimen.space_large)
    // The request width is the screen width minus two large spaces, so 1080 and 48 give 984.
    // Because the height is Undefined, Coil decodes at that width without fixing the height.
    SubcomposeAsyncImage(
        model = context.buildImageRequest(
            instagramPreview.imageUrl,
            Size(LocalContext.current.getScreenWidth() - spaceLarge - spaceLarge, Dimension.Undefined),
        ),
        contentDescription = stringResource(R.string.content_desc_instagram) + ". " + instagramPreview.imageAltText,
        modifier = modifier,
        loading = { FallbackImage() },
        error = { FallbackImage() },
        contentScale = ContentScale.Crop
    )
}

@Composable
fun FallbackImage() {
    // With three evenly spaced stops, the top half stays clear and the gradient darkens to black
    // at the bottom edge.
    val vgColors = listOf(
        Color.Transparent, Color.Transparent, Color.Black
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder uses a fixed height from resources instead of the square ratio.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.content_block_height))
                .background(ThemeColor.primary),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_in_app_logo),
                contentDescription = stringResource(R.string.content_desc_placeholder),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.image_fallback_logo_size))

            )

            // This box is declared after the logo, so it draws over it and fills the whole
            // placeholder.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(colors = vgColors))
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun InstagramBlock_Preview() {
    val mockResponse = ContentItem.InstagramPreview(
        id = "id",
        contentId = "Football",
        timeElapsed = "24 mins ago",
        imageUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b9/Football_iu_1996.jpg/380px-Football_iu_1996.jpg",
        imageAltText = "",
        contentUrl = "placeholder"
    )
    // onClick keeps its default no-op here.
    InstagramBlock(instagramPreview = mockResponse)
}
