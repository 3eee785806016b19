/*
 * Draws one schedule list entry in Jetpack Compose: a clickable sport heading row, and a clickable
 * game row built from the fields of a ScheduleItemUiModel.ScheduleGame. GameBlock stacks an
 * optional tournament caption, the GameDetails row, an optional promotion caption, a bottom gap
 * and a divider. GameDetails sets a bordered prefix box, the opponent's logo, seeds and name, and
 * a right-hand area chosen by GameInfo: a live badge, a plain score, a time-and-media column, or
 * nothing. Values flow one way from the model as plain parameters, and no state is held or shared
 * between the composables.
 */
package com.sydatia.ui.schedule.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage
import coil.size.Size

import com.sydatia.R
import com.sydatia.commons.extensions.buildImageRequest
import com.sydatia.commons.extensions.drawableRes
import com.sydatia.shared.data.api.schedule.model.ScheduleStatusApiModel
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.ui.components.core.ScoreResult
import com.sydatia.ui.components.core.SeparatorDot
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.clickable
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.extensions.toPx
import com.sydatia.ui.theme.ThemeColor

const val SCHEDULE_ITEM_OPACITY = 0.5f

/**
 * Shows the sport icon and the uppercased sport name, with a chevron at the end; onClick is passed
 * to the project's own clickable extension, which takes a nullable lambda.
 */
@Composable
fun GameBlockSportHeader(
    sportHeader: ScheduleItemUiModel.SportHeader,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .padding(
                start = R.dimen.space_large,
                top = R.dimen.space_xlarge,
                end = R.dimen.space_large,
                bottom = R.dimen.space_large
            )
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SydatiaIcon(
            size = dimensionResource(R.dimen.icon_small),
            drawableRes = sportHeader.sportIcon.drawableRes
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.space)))
        SydatiaText.SubheadingPrimarySmall(
            text = sportHeader.name.uppercase()
        )

        // In a Row without weights, this fraction applies to the width still free after the
        // earlier items, so with 200dp left it takes 180dp and leaves the remaining 20dp for the
        // chevron.
        Spacer(modifier = Modifier.fillMaxWidth(0.9f))

        // The back drawable is rotated by 180 degrees so it points the opposite way from its
        // normal back direction.
        SydatiaIcon(
            modifier = Modifier.rotate(-180f),
            size = dimensionResource(R.dimen.icon_small),
            drawableRes = R.drawable.ic_back,
            tint = ThemeColor.active
        )

    }
}

/**
 * Padding covers start, top and end only; the bottom gap comes from the Spacer placed before the
 * divider.
 */
@Composable
fun GameBlock(
    scheduleItem: ScheduleItemUiModel.ScheduleGame,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(ThemeColor.background)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(
                start = R.dimen.space_large,
                top = R.dimen.space_large,
                end = R.dimen.space_large
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The caption is skipped when the name is null or blank, so an empty or whitespace name
        // leaves no empty line above the details row.
        scheduleItem.tournamentName?.let { tournamentName ->
            if (tournamentName.isNotBlank()) {
                SydatiaText.CaptionC1(
                    modifier = Modifier.padding(bottom = R.dimen.space_low),
                    text = tournamentName.uppercase(),
                    color = ThemeColor.muted
                )

            }
        }

        GameDetails(game = scheduleItem)

        // Unlike the tournament name, this is checked only for null, so a blank promotion name
        // still draws an empty caption row.
        scheduleItem.gamePromotionName?.let { gamePromotionName ->
            SydatiaText.CaptionC2(
                // Indent past the location prefix box, its borders and the opponent logo
                modifier = Modifier
                    .padding(start = R.dimen.schedule_prefix_box_size)
                    .padding(start = R.dimen.border_minimum)
                    .padding(start = R.dimen.border_minimum)
                    .padding(start = R.dimen.space_medium)
                    .padding(start = R.dimen.schedule_opponent_team_logo_size)
                    .padding(start = R.dimen.space),
                text = gamePromotionName,
                color = ThemeColor.muted
            )
        }

        // A zero-size Spacer with bottom padding is as tall as space_large, which separates the
        // content from the divider.
        Spacer(modifier = Modifier.padding(bottom = R.dimen.space_large))

        // The divider is inset by space_low at the start but runs to the Column's end padding.
        SydatiaDivider(
            modifier = Modifier.padding(start = R.dimen.space_low),
            color = ThemeColor.surface
        )
    }
}

/**
 * The opponent block gets weight 1f, so the prefix box and GameInfo are measured at their own
 * widths first and the opponent name takes whatever width is left.
 */
@Composable
private fun GameDetails(game: ScheduleItemUiModel.ScheduleGame) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        GameLocationPrefix(game.prefixText)

        // A zero-size Spacer with end padding works as a fixed horizontal gap of space_medium.
        Spacer(modifier = Modifier.padding(end = R.dimen.space_medium))

        OpponentInfo(
            modifier = Modifier.weight(weight = 1f),
            opponentImageUrl = game.opponentImageUrl,
            seeds = game.seeds,
            opponentName = game.opponentName.uppercase()
        )

        GameInfo(
            gameResult = game.gameResult,
            status = game.status,
            displayTime = game.displayTime,
            shouldDisplayLive = game.shouldDisplayLive,
            shouldDisplayTickets = game.shouldDisplayTickets,
            shouldDisplayRadio = game.shouldDisplayRadio,
            shouldDisplayTv = game.shouldDisplayTv,
            shouldDisplayStats = game.shouldDisplayStats
        )
    }
}

/**
 * The box's size and border width are also summed in the promotion caption indent in GameBlock, so
 * a change to either dimension here needs the same change there to keep the caption aligned.
 */
@Composable
private fun GameLocationPrefix(
    locationPrefix: String
) {
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.schedule_prefix_box_size))
            .clip(RectangleShape)
            .border(
                width = dimensionResource(R.dimen.border_minimum),
                color = ThemeColor.surface
            ),
        contentAlignment = Alignment.Center
    ) {
        SydatiaText.CaptionC1(
            text = locationPrefix,
            color = ThemeColor.safe
        )
    }
}

/**
 * The logo and its trailing gap appear only for a non-empty URL, and the seeds text and its gap
 * appear only for non-null seeds; the name is always drawn last.
 */
@Composable
private fun OpponentInfo(
    modifier: Modifier = Modifier,
    opponentImageUrl: String,
    seeds: String?,
    opponentName: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (opponentImageUrl.isNotEmpty()) {
            // The same dimension sets both the on-screen size and the pixel size of the image
            // request, so the image is loaded at the size it is shown.
            val requestSize = dimensionResource(R.dimen.schedule_opponent_team_logo_size)
            AsyncImage(
                model = buildImageRequest(
                    context = LocalContext.current,
                    url = opponentImageUrl,
                    size = Size(
                        width = requestSize.toPx(),
                        height = requestSize.toPx()
                    )
                ),
                contentDescription = null,
                modifier = Modifier.size(requestSize)
            )

            Spacer(modifier = Modifier.padding(end = R.dimen.space))
        }

        // Only null is filtered out here; an empty seeds string still adds its text slot and the
        // space_low gap.
        seeds?.let { text ->
            SydatiaText.ButtonB3(
                text = text
            )

            Spacer(modifier = Modifier.padding(end = R.dimen.space_low))
        }

        SydatiaText.SubheadingPrimarySmall(
            text = opponentName
        )
    }
}

/**
 * Chooses one right-hand display, in this order: live flag, then score, then time and media. For
 * example, live with "W 85 - 71" shows the badge above the score; not live with a score shows only
 * the score and ignores every media flag; with neither, a blank time, all flags false and a status
 * other than canceled or postponed, nothing is drawn.
 */
@Composable
private fun GameInfo(
    gameResult: String?,
    status: ScheduleStatusApiModel,
    displayTime: String,
    shouldDisplayLive: Boolean,
    shouldDisplayTickets: Boolean,
    shouldDisplayRadio: Boolean,
    shouldDisplayTv: Boolean,
    shouldDisplayStats: Boolean
) {
    // GameInfo has no container of its own, so this gap and whichever branch follows are placed
    // directly in the GameDetails Row, right after the weighted opponent block.
    Spacer(modifier = Modifier.padding(start = R.dimen.space_low))

    if (shouldDisplayLive) {
        LiveBlock(
            gameResult = gameResult
        )
    } else if (gameResult != null) {
        ScoreResult(text = gameResult)
    } else if (displayTime.isNotBlank() || shouldDisplayRadio || shouldDisplayTv || shouldDisplayTickets || shouldDisplayStats ||
        status == ScheduleStatusApiModel.CANCELED || status == ScheduleStatusApiModel.POSTPONED) {
        DateMediaInfo(
            displayTime = displayTime,
            shouldDisplayTickets = shouldDisplayTickets,
            shouldDisplayRadio = shouldDisplayRadio,
            shouldDisplayTv = shouldDisplayTv,
            shouldDisplayStats = shouldDisplayStats,
            status = status
        )
    }
}

/**
 * IntrinsicSize.Max makes the column as wide as its widest child, so the fillMaxWidth badge
 * stretches to match a wider score text, and the score area matches a wider badge.
 */
@Composable
private fun LiveBlock(gameResult: String?) {
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(dimensionResource(R.dimen.schedule_live_block_height))
                .background(ThemeColor.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            SeparatorDot(
                horizontalPadding = dimensionResource(R.dimen.space_low),
                size = dimensionResource(R.dimen.schedule_live_dot_size),
                color = ThemeColor.danger
            )

            SydatiaText.CaptionC1(
                text = stringResource(R.string.general_live).uppercase(),
                color = ThemeColor.safe
            )
        }

        // Without a result, only the live badge is shown.
        gameResult?.let {
            ScoreResult(text = gameResult)
        }
    }
}

@Preview
@Composable
fun LiveBlock_Preview() {
    // Shows the live badge above a sample score.
    LiveBlock(gameResult = "W 85 - 71")
}

/**
 * The column has a fixed width and aligns to the end, so the time sits flush right and the icon
 * row fills the full width.
 */
@Composable
private fun DateMediaInfo(
    displayTime: String,
    shouldDisplayTickets: Boolean,
    shouldDisplayRadio: Boolean,
    shouldDisplayTv: Boolean,
    shouldDisplayStats: Boolean,
    status: ScheduleStatusApiModel
) {
    Column(
        modifier = Modifier.width(dimensionResource(R.dimen.schedule_result_width)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // For canceled or postponed games the time is hidden, and the status banner below takes
        // its place.
        if (status != ScheduleStatusApiModel.CANCELED && status != ScheduleStatusApiModel.POSTPONED) {
            SydatiaText.SubheadingSecondary(
                modifier = Modifier.padding(bottom = R.dimen.space_low),
                text = displayTime,
                fontSize = textSizeResource(R.dimen.schedule_time_text_size)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The banner replaces the icons: return@Row leaves the Row's content lambda after the
            // banner, so no media icons are drawn even when their flags are true.
            if (status == ScheduleStatusApiModel.CANCELED || status == ScheduleStatusApiModel.POSTPONED) {
                val text = if (status == ScheduleStatusApiModel.CANCELED) {
                    stringResource(R.string.schedule_game_canceled).uppercase()
                } else {
                    stringResource(R.string.schedule_game_postponed).uppercase()
                }

                SydatiaText.CaptionC1(
                    modifier = Modifier.fillMaxWidth()
                        .background(ThemeColor.primary),
                    text = text,
                    color = ThemeColor.onPrimary,
                    textAlign = TextAlign.Center
                )

                return@Row
            }

            // The weighted spacer takes the free width first, which pushes the icons to the end of
            // the row.
            Spacer(modifier = Modifier.weight(weight = 1f))

            // Icons appear in a fixed order of TV, radio, stats and tickets, and each is followed
            // by its own gap, so a space-sized gap also trails the last icon.
            if (shouldDisplayTv) {
                SydatiaIcon(
                    drawableRes = R.drawable.watch,
                    size = dimensionResource(R.dimen.schedule_broadcast_channel_logo_size)
                )

                Spacer(modifier = Modifier.width(width = dimensionResource(R.dimen.space)))
            }

            if (shouldDisplayRadio) {
                SydatiaIcon(
                    drawableRes = R.drawable.listen,
                    size = dimensionResource(R.dimen.schedule_broadcast_channel_logo_size)
                )

                Spacer(modifier = Modifier.width(width = dimensionResource(R.dimen.space)))
            }

            if (shouldDisplayStats) {
                SydatiaIcon(
                    drawableRes = R.drawable.stats,
                    size = dimensionResource(R.dimen.schedule_broadcast_channel_logo_size)
                )

                Spacer(modifier = Modifier.width(width = dimensionResource(R.dimen.space)))
            }

            if (shouldDisplayTickets) {
                SydatiaIcon(
                    drawableRes = R.drawable.tickets,
                    size = dimensionResource(R.dimen.schedule_broadcast_channel_logo_size)
                )

                Spacer(modifier = Modifier.width(width = dimensionResource(R.dimen.space)))
            }
        }
    }
}

/**
 * Previews the canceled case with every flag set, where the time and all four icons are suppressed
 * and only the banner is shown.
 */
@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun DateMediaInfo_Preview() {
    DateMediaInfo(
        displayTime = "17:00",
        shouldDisplayTickets = true,
        shouldDisplayRadio = true,
        shouldDisplayTv = true,
        shouldDisplayStats = true,
        status = ScheduleStatusApiModel.CANCELED
    )
}
