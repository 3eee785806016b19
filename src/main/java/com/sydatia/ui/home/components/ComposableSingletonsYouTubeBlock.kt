package com.sydatia.ui.home.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.ui.components.core.ImageOverlay
import com.sydatia.ui.theme.ThemeColor

/*
 * Composable lambda singletons for the [YouTubeBlock] play overlay.
 * @property youTubePlayIcon Youtube Play icon overlay
 * @property youTubePlayOverlay Imageoverlay wrapper for the play icon
 */
internal val youTubePlayIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_youtube_play),
        contentDescription = stringResource(R.string.home_content_stream_youtube_description),
        modifier = Modifier.align(Alignment.Center),
        tint = ThemeColor.background,
    )
}

/**
 * Keep this below youTubePlayIcon. Top-level vals in one file initialize in declaration order,
 * so declaring this first would capture a null content lambda and draw no play icon.
 */
internal val youTubePlayOverlay: @Composable BoxScope.() -> Unit = {
    ImageOverlay(
        opacity = 0.7f,
        overlay = youTubePlayIcon,
    )
}
