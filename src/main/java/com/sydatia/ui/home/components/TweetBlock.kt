/*
 * Renders a card for a social post preview, built from a ContentItem.TweetPreview. TweetBlock
 * stacks a header, the author row from TweetUserSection, the post text and an optional media
 * image. Tapping anywhere on the card passes the preview's contentUrl to the caller's onClick. The
 * preview composable feeds the card sample data with no media.
 */
package com.sydatia.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.size.Size
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.getFallbackPainter
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.core.SocialMediaHeader
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.toPx
import com.sydatia.ui.theme.ThemeColor

/**
 * The whole card is one click target. onClick gets contentUrl, not the id, and defaults to a
 * no-op, so a card built without a handler does nothing when tapped.
 */
@Composable
fun TweetBlock(
    modifier: Modifier = Modifier,
    tweetPreview: ContentItem.TweetPreview,
    onClick: (String) -> Unit = {},
) {
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the press ripple stay inside the rounded corners. Moving clip later would leave square
    // corners on both.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
            .background(ThemeColor.background)
            .clickable { onClick(tweetPreview.contentUrl) }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Twitter header
        SocialMediaHeader(R.drawable.ic_tweet, tweetPreview.timeElapsed, ThemeColor.twitter)

        TweetUserSection(tweetPreview)
        // The post content is passed with isHtml = true, so postContent is handed to the text
        // component as markup rather than plain text.
        SydatiaText.ParagraphP2Regular(
            Modifier.padding(
                start = R.dimen.space_large,
                end = R.dimen.space_large,
                bottom = R.dimen.space_large
            ),
            text = tweetPreview.postContent,
            isHtml = true
        )
        // When mediaUrl is null the whole image box is skipped, so a text-only post has no empty
        // 300dp gap.
        tweetPreview.mediaUrl?.let{
            // The box keeps a fixed 300dp height whatever the image's aspect ratio. Fit scaling
            // inside it letterboxes the image, centred, rather than cropping it.
            Box(
                Modifier.fillMaxWidth().height(300.dp).padding(
                    start = R.dimen.space_large,
                    end = R.dimen.space_large,
                    bottom = R.dimen.space_large
                )
            ,contentAlignment = Alignment.Center) {
                // The same fallback painter is shown while the image loads and when it fails.
                AsyncImage(
                    model = LocalContext.current.buildImageRequest(tweetPreview.mediaUrl),
                    contentDescription = stringResource(R.string.content_desc_tweet),
                    placeholder = getFallbackPainter(),
                    error = getFallbackPainter(),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

@Composable
fun TweetUserSection(preview: ContentItem.TweetPreview){
    // The padding extension takes a dimension resource id, not a Dp value.
    Row(modifier = Modifier.padding(R.dimen.space_large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One resource sets both the on-screen size and the request size. Converting it to pixels
        // lets the loader decode the avatar at the size it is drawn, not the source's full
        // resolution.
        val profileImageSize = dimensionResource(R.dimen.tweet_profile_image)
        // Profile image
        AsyncImage(
            model = LocalContext.current.buildImageRequest(
                preview.profileImageUrl,
                size = Size(profileImageSize.toPx(), profileImageSize.toPx())
            ),
            contentDescription = stringResource(id = R.string.content_desc_tweet_profile_img),
            modifier = Modifier
                .size(profileImageSize)
                .clip(RoundedCornerShape(integerResource(R.integer.percent_half))),
            placeholder = getFallbackPainter(),
            error = getFallbackPainter()
        )
        // A spacer separates the avatar from the name. The name is uppercased only for display;
        // the preview's userName itself is unchanged.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space)))
        // User name
        SydatiaText.HeadingH2(
            text = preview.userName.uppercase()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TweetBlock_Preview(
) {
    // mediaUrl is null here, so this preview shows only the header, user row and text, and never
    // the media box.
    TweetBlock(
        tweetPreview = ContentItem.TweetPreview(
            id = "0004",
            timeElapsed = "49 min ago",
            profileImageUrl = "https://cdn.icon-icons.com/icons2/1378/PNG/512/avatardefault_92824.png",
            userName = "@Sample-University",
            postContent = "My teammates and I are really excited for the 2022 Road Race, we’d love for you all to join us to support the pediatric brain cancer community!",
            mediaUrl = null,
            contentUrl = "https://content.example/",
            contentId = "0004",
            imageAltText = "placeholder"

        ),
    )
}
