/*
 * Renders a tappable media content card. MediaItemBlock passes the preview to BaseContentBlock
 * with white text and an overlay built by MediaOverlayTags. That overlay shows a labeled pill for
 * podcasts, and MediaOverlay for every other media type. MediaOverlay draws an optional duration
 * tab and then an icon pill. The pill's measured width is fed back into the tab as a spacer, so
 * the duration text lands beside the pill rather than under it.
 */
package com.sydatia.ui.home.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.sydatia.R
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.toDp
import com.sydatia.ui.theme.ThemeColor

@Composable
internal fun MediaItemBlock(
    modifier: Modifier = Modifier,
    mediaPreview: ContentItem.MediaPreview,
    onClick: (String, String, MediaType) -> Unit = { _, _, _ -> },
) {
    // The clickable is chained onto the caller's modifier, so caller modifiers apply first; a tap
    // reports the preview's id, content URL and media type.
    BaseContentBlock(
        modifier = modifier.clickable(
            onClick = {
                onClick(mediaPreview.id, mediaPreview.contentUrl, mediaPreview.mediaType)
            }
        ),
        previewContent = mediaPreview,
        contentOverlay = {
            MediaOverlayTags(mediaPreview)
        },
        textColor = ThemeColor.white
    )
}

@Composable
fun MediaOverlayTags(preview: ContentItem.MediaPreview) {
    Box(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.content_item_pill_top_padding)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A podcast gets a pill captioned with the enum name in upper case, so PODCAST shows
        // "PODCAST"; every other type goes through MediaOverlay with its duration tab and icon
        // pill.
        when (preview.mediaType) {
            MediaType.PODCAST -> {
                ContentBlockPill(preview.mediaType.getIconDrawableRes(),
                    preview.mediaType.name.uppercase())
            }

            else -> MediaOverlay(preview = preview)
        }
    }
}

@Composable
private fun MediaDurationTab(
    duration: String,
    pushWidth: Dp,
    pillColor: Color,
    textColor: Color,
) {
    // wrapContent lets the tab size itself to the spacer plus the caption.
    TabPill(
        backgroundColor = pillColor,
        wrapContent = true,
        content = {
            Row(Modifier.align(Alignment.CenterEnd)) {
                // Leaves room for the media pill drawn on top of this tab
                Spacer(Modifier.width(pushWidth))
                // This padding extension takes dimension resource ids rather than Dp values.
                SydatiaText.CaptionC1(
                    Modifier.padding(
                        start = R.dimen.space,
                        end = R.dimen.space_medium
                    ),
                    duration, color = textColor
                )
            }
        }
    )
}

@Composable
fun MediaOverlay(modifier: Modifier = Modifier, preview: ContentItem.MediaPreview) {

    // Measured width of the media pill, used to offset the duration text
    val pillWidth = remember { mutableStateOf(0) }

    // A null or blank duration skips the tab entirely, leaving only the icon pill.
    preview.duration?.let { duration ->
        if (duration.isNotBlank()) {
            MediaDurationTab(
                duration = duration,
                pillWidth.value.toDp(),
                pillColor = ThemeColor.white,
                textColor = ThemeColor.onLight
            )
        }
    }

    // Emitted after the tab, so inside the parent Box it is drawn over the tab's start edge.
    TabPill(
        modifier = modifier.onSizeChanged {
            // The width arrives in pixels and is converted with toDp when it is passed to the tab.
            pillWidth.value = it.width
        },
        backgroundColor = ThemeColor.primary,
        width = dimensionResource(R.dimen.content_stream_media_pill_width),
        content = {
            SydatiaIcon(
                Modifier.align(Alignment.Center),
                drawableRes = preview.mediaType.getIconDrawableRes(),
                contentDescription = null,
                tint = ThemeColor.onPrimary
            )
        }
    )
}

@DrawableRes
fun MediaType.getIconDrawableRes(): Int {
    // Only PODCAST and AUDIO have their own icons; VIDEO and any other type fall back to the play
    // outline.
    return when (this) {
        MediaType.PODCAST -> R.drawable.ic_podcast
        MediaType.AUDIO -> R.drawable.ic_audio
        else -> R.drawable.ic_play_outline
    }
}

@Preview
@Composable
fun MediaItemBlock_Preview() {
    // Uses a video item with a non-blank duration, so the preview exercises the MediaOverlay path
    // including the duration tab.
    MediaItemBlock(
        mediaPreview = ContentItem.MediaPreview(
            "1",
            MediaType.VIDEO,
            "8:13",
            "Gymnastics",
            "Mar 17",
            "OTTERS PREVAIL IN B1G VICTORY",
            "https://c.tadst.com/gfx/750w/national-gymnastics-day.jpg",
            "",
            "",
            "",
            "placeholder"
        )
    )
}
