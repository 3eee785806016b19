/*
 * Draws the media controls for a live game hero, showing either one centred play button or a
 * centred row of video and audio buttons, chosen by the model's flags. When showPlayButton is
 * true, the video and audio flags are ignored. Each button passes its tap to its own callback.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.sydatia.R
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.ui.theme.ThemeColor

@Composable
fun GameMediaButtons(
    modifier: Modifier = Modifier,
    model: GameDetailHeroUiModel.Live,
    onPlayClick: () -> Unit,
    onVideoClick: () -> Unit,
    onAudioClick: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Play and the row never appear together: if showPlayButton and showVideoButton are both
        // true, only play is drawn.
        if (model.showPlayButton) {
            // Play has a primary background with an on-primary icon, while video and audio invert
            // this with a primary icon on the background colour.
            SquareIconButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(ThemeColor.primary),
                iconRes = R.drawable.ic_play,
                iconTint = ThemeColor.onPrimary,
                onClick = onPlayClick
            )
        } else {
            // If both video and audio flags are false, the row is empty and nothing visible is
            // drawn.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (model.showVideoButton) {
                    SquareIconButton(
                        modifier = Modifier
                            .background(ThemeColor.background),
                        iconRes = R.drawable.ic_tv,
                        iconTint = ThemeColor.primary,
                        onClick = onVideoClick
                    )
                }

                // The gap is added only when both buttons show, so a single video or audio button
                // stays centred without extra space beside it.
                if (model.showVideoButton && model.showAudioButton) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space_xxlarge)))
                }

                if (model.showAudioButton) {
                    SquareIconButton(
                        modifier = Modifier
                            .background(ThemeColor.background),
                        iconRes = R.drawable.ic_audio,
                        iconTint = ThemeColor.primary,
                        onClick = onAudioClick
                    )
                }
            }
        }
    }
}
