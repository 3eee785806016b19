package com.sydatia.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.fromHtml
import com.sydatia.ui.theme.ThemeColor

@Composable
fun StoryBlock(
    modifier: Modifier = Modifier,
    storyPreview: ContentItem.StoryPreview,
    onClick: () -> Unit = {}
) {
    // The click handler is chained after the caller's modifier, so any padding passed in lies
    // outside the click target. BaseContentBlock draws the sport, date and title; the teaser is
    // capped at two lines, and a null teaser emits no description at all. The teaser is HTML, so
    // it is converted before display.
    BaseContentBlock(
        modifier = modifier
            .clickable(
                onClick = onClick
            ),
        previewContent = storyPreview,
        teaserText = {
            storyPreview.teaserText?.let { teaserText ->
                SydatiaText.ParagraphP3Regular(
                    text = teaserText.fromHtml(),
                    color = ThemeColor.white,
                    maxLines = 2
                )
            }
        },
    )
}

@Preview
@Composable
fun StoryBlock_Preview() {
    // The long title overflows the two-line cap, so the preview shows truncation.
    StoryBlock(
        storyPreview = ContentItem.StoryPreview(
            id = "id",
            title = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. ",
            sportType = "Football",
            displayDate = "24 mins ago",
            teaserText = "HUSKERS PREVAIL IN B1G VICTORY",
            imageUrl = "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3b/LeBron_James_Layup_%28Cleveland_vs_Brooklyn_2018%29.jpg/2560px-LeBron_James_Layup_%28Cleveland_vs_Brooklyn_2018%29.jpg",
            imageAltText = "placeholder",
            contentUrl = ""
        )
    )
}
