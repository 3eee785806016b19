/*
 * Renders the body of a bottom sheet for FanMaker rewardable content and controls when that sheet
 * is shown or hidden. FanMakerModalBottom picks between a tiny placeholder and FanMakerModal.
 * FanMakerModal takes every color from a string in the content and adds two FanMakerModalButton
 * actions, but only for welcome content. FanMakerModalStateHandler works apart from the rendering.
 * It takes the same nullable content plus the sheet state, and launches the show and timed hide in
 * a scope owned by the caller.
 */
package com.sydatia.ui.components.sdks

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent
import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContentType
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FanMakerModalBottom(
    content: FanMakerRewardableContent?,
    onJoinButtonClick: () -> Unit,
    onDontShowAgainButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no content, a 1dp empty Box is drawn instead of the modal, and the caller's modifier is
    // not applied to it.
    if (content == null) {
        Box(
            Modifier
                .size(1.dp)
        )
    } else {
        FanMakerModal(
            content = content,
            onJoinButtonClick = onJoinButtonClick,
            onDontShowAgainButtonClick = onDontShowAgainButtonClick,
            modifier = modifier
        )
    }
}

@Composable
fun FanMakerModal(
    content: FanMakerRewardableContent,
    onJoinButtonClick: () -> Unit,
    onDontShowAgainButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every color passes through AndroidColor.parseColor, which throws IllegalArgumentException on
    // a string it cannot parse, such as one without a leading '#'. Each color field must therefore
    // hold a form like "#RRGGBB" or "#AARRGGBB".
    Column(
        modifier = modifier
            .background(Color(AndroidColor.parseColor(content.backgroundColor)))
            .padding(0.dp, 0.dp, 0.dp, dimensionResource(id = R.dimen.space_xxxlarge)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SydatiaText.HeadingH2(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(AndroidColor.parseColor(content.headerBackgroundColor)))
                .padding(dimensionResource(id = R.dimen.space)),
            text = content.headerText,
            color = Color(AndroidColor.parseColor(content.headerTextColor)),
            textAlign = TextAlign.Center
        )

        Column(
            Modifier.padding(R.dimen.space_large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = buildImageRequest(LocalContext.current, content.logoImageUrl),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.fanmaker_modal_image_width))
                    .height(dimensionResource(id = R.dimen.fanmaker_modal_image_height)),
                contentScale = ContentScale.Fit
            )

            SydatiaText.ParagraphP1(
                text = content.subText,
                color = Color(AndroidColor.parseColor(content.subTextColor)),
                textAlign = TextAlign.Center
            )
        }

        // Only welcome content gets action buttons; any other type shows just the header, logo and
        // sub text.
        if (content.type == FanMakerRewardableContentType.WELCOME_CONTENT) {
            FanMakerModalButton(
                buttonColor = Color(AndroidColor.parseColor(content.buttonColor)),
                buttonTextColor = Color(AndroidColor.parseColor(content.buttonTextColor)),
                buttonText = content.buttonText ?: "",
                onClick = { onJoinButtonClick.invoke() },
                modifier = Modifier.fillMaxWidth(0.9f)
            )

            // The secondary action has a transparent background and takes the primary button's
            // background color for its text, so it reads as a text link.
            FanMakerModalButton(
                buttonColor = ThemeColor.transparent,
                buttonTextColor = Color(AndroidColor.parseColor(content.buttonColor)),
                buttonText = stringResource(id = R.string.general_dont_show_this_again).uppercase(),
                onClick = { onDontShowAgainButtonClick.invoke() },
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(top = dimensionResource(id = R.dimen.space))
            )
        }
    }
}

@Composable
fun FanMakerModalButton(
    buttonColor: Color,
    buttonTextColor: Color,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This fillMaxWidth(0.9f) runs after the caller's modifier. If the caller has already fixed
    // the width, the result is clamped to that width. In a 400dp column, the caller's 0.9f gives
    // 360dp, and this one stays at 360dp rather than shrinking to 324dp.
    Button(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .height(dimensionResource(id = R.dimen.button_height_default)),
        onClick = { onClick.invoke() },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = buttonTextColor
        )
    ) {
        Column(
            Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The text color is passed here explicitly as well as through the button's
            // contentColor.
            SydatiaText.Button(
                text = buttonText,
                style = SydatiaButton.Primary,
                textColor = buttonTextColor
            )
        }
    }
}

/**
 * Shows the sheet whenever new content arrives and hides it again after the content's
 * dismiss delay, except for welcome content.
 */
@Composable
fun FanMakerModalStateHandler(
    content: FanMakerRewardableContent?,
    modalState: ModalBottomSheetState,
    scope: CoroutineScope
) {

    // Keyed on content, so each new value shows the sheet again. Both jobs run in the passed
    // scope. The pending hide is cancelled only when newer content arrives, so it cannot hide the
    // newer sheet; content turning null leaves it running and the sheet still closes.
    val hideJob = remember { mutableStateOf<Job?>(null) }
    // The effect's own coroutine finishes at once, because both jobs run in the outer scope. A
    // change of key therefore cancels neither job, and the hide job has to be cancelled by hand on
    // the next line.
    LaunchedEffect(content) {
        if (content != null) {
            hideJob.value?.cancel()
            // The show is launched separately so it does not block the hide job. The dismiss delay
            // then counts from the content's arrival, and the time of the show animation falls
            // inside that delay.
            scope.launch {
                modalState.show()
            }

            // Do not dismiss Welcome Content automatically.
            hideJob.value = scope.launch {
                // The welcome job ends at once, so the sheet stays open until something else hides
                // it.
                if (content.type == FanMakerRewardableContentType.WELCOME_CONTENT) return@launch
                // A dismissDelayMillis of zero or less makes delay return at once, so the hide can
                // start while the show is still animating.
                delay(content.dismissDelayMillis)

                modalState.hide()
            }
        }
    }
}
