/*
 * Renders a media preview card by handing the preview to BaseContentBlock and filling its overlay
 * slot with small pills. MediaFeedOverlay stacks an optional text pill and a type-icon pill in one
 * Box at the top start. getIconDrawableRes picks the icon for the type pill, and a preview
 * composable shows a podcast sample.
 */
package com.sydatia.ui.media.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.ui.components.core.TabPill
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.BaseContentBlock
import com.sydatia.ui.theme.ThemeColor

@Composable
fun MediaFeedBlock(
    mediaPreview: MediaPreview,
    modifier: Modifier = Modifier
) {
    // No teaser text is passed, so the description is hidden, and the overlay slot carries the
    // metadata and type pills instead.
    BaseContentBlock(
        modifier = modifier,
        previewContent = mediaPreview,
        contentOverlay = { MediaFeedOverlay(mediaPreview) },
    )
}

@Composable
private fun MediaFeedOverlay(preview: MediaPreview) {
    // Box places both pills at the same top-start corner; the type pill is emitted second, so it
    // is drawn above the text pill where they overlap.
    Box(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.content_item_pill_top_padding)
        ),
        contentAlignment = Alignment.TopStart) {
        // When mediaMetaText is null the text pill is skipped entirely and only the type pill is
        // shown.
        preview.mediaMetaText?.let { MediaFeedTimeTab(it) }
        MediaFeedTypeTab(preview.mediaType)
    }
}

@Composable
private fun MediaFeedTypeTab(type: MediaType) {
    // The pill gets a fixed width from a dimen resource instead of the icon's own size, and the
    // icon is centred inside that width.
    TabPill(
        backgroundColor = ThemeColor.primary,
        width = dimensionResource(R.dimen.media_feed_type_width),
        ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painterResource(id = getIconDrawableRes(type = type)),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = ThemeColor.onPrimary)
    }
}

@Composable
private fun MediaFeedTimeTab(time: String) {
    TabPill(
        backgroundColor = ThemeColor.white) {

        // The Row sits at the pill's centre-end, and the leading spacer adds a gap before the
        // caption text.
        Row (
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Spacer(Modifier.width(dimensionResource(R.dimen.media_feed_duration_spacer)))
            // The padding extension imported from com.sydatia.ui.extensions takes a dimen resource
            // id here, not a Dp value.
            SydatiaText.CaptionC1(
                modifier = Modifier.padding(end = R.dimen.space),
                text = time,
                color = ThemeColor.onLight)
        }
    }
}

/**
 * AUDIO and PODCAST map to the audio icon, and every other MediaType falls through to the outlined
 * video icon, so a PODCAST preview gets ic_audio.
 */
@DrawableRes
private fun getIconDrawableRes(type: MediaType): Int =
    when(type){
        MediaType.AUDIO,
        MediaType.PODCAST -> R.drawable.ic_audio
        else -> R.drawable.ic_video_outlined
    }

@Preview
@Composable
private fun MediaFeedBlock_Preview(){
    // The sample arguments are positional, and the PODCAST type here exercises the audio-icon
    // branch of getIconDrawableRes.
    MediaFeedBlock(
        MediaPreview(
            "id",
            MediaType.PODCAST,
            "MAR 12",
            "3:04",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Sed a iaculis nibh. Cras interdum augue nunc. Ut bibendum vehicula egestas. " +
                    "Maecenas pulvinar quis turpis a volutpat. Sed at enim eros.",
            "Basketball",
            "MAR 16",
            "double doubles not enough in loss to no. 15 illinois",
            "https://media.example/images/2022/2/3/20201213_WBB_GAME_ACU_00003.jpg",
            "https://media.example/images/2022/2/3/20201213_WBB_GAME_ACU_00003.jpg",
            "https://media.example/mediafiles/captions/9764/Family_Guy_20x19_First_Blood_ION10_NTb_CAKES_English_HI_C_orig_Addic7ed_com.srt"

        ))
}
