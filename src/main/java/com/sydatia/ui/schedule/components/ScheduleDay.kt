/*
 * Renders one tappable day cell in the schedule: a caller-supplied day label above a coloured box
 * showing the date and the raw game result. Selection and today-state choose the colours, with
 * selection taking precedence. The game result is also split into home and away parts to build a
 * single accessibility description for the whole cell, which replaces the semantics of its
 * children.
 */
package com.sydatia.ui.schedule.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.sydatia.R
import com.sydatia.shared.presentation.schedule.model.CalendarDayUiModel
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.extensions.textSizeResource
import com.sydatia.ui.theme.ThemeColor

@Composable
fun ScheduleDay(
    modifier: Modifier,
    day: CalendarDayUiModel.Day,
    isSelected: Boolean,
    dayLabel: @Composable () -> Unit = {},
    monthLabel: String = "",
    onDayClicked: () -> Unit
) {
    // A result such as "3-1" yields ["3", "1"], giving the home string for "3" and the away string
    // for "1"; an empty result yields [""], so no text is added.
    val gameResultSplit = day.gameResult.split("-")
    var supplementalText = ""
    if (gameResultSplit.isNotEmpty()) {
        supplementalText = if (gameResultSplit[0].isNotEmpty()) stringResource(R.string.home_game_result, gameResultSplit[0]) else ""
        // The away part is appended only when a second segment exists and is non-empty, so "3"
        // alone produces only the home string.
        if (gameResultSplit.size > 1) supplementalText += if (gameResultSplit[1].isNotEmpty()) stringResource(R.string.away_game_result, gameResultSplit[1]) else ""
    }

    val textColor = if (isSelected) {
        ThemeColor.onSecondaryAlt
    } else {
        ThemeColor.onPrimaryAlt
    }

    // Selected is checked before today, so a selected current day uses the selected colour.
    val backgroundColor = if (isSelected) {
        ThemeColor.secondaryAlt
    } else if (day.isToday) {
        ThemeColor.active
    } else {
        ThemeColor.primaryAlt
    }

    Column(modifier = modifier
        .semantics(true) { }
        .clearAndSetSemantics {
            // dropLast(4) removes the last four characters of monthLabel, and yields an empty
            // string when the label is shorter than that.
            contentDescription = "${monthLabel.dropLast(4)}${day.dateLabel} $supplementalText"
        }
        .clickable {
            onDayClicked()
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        dayLabel()
        Spacer(Modifier.height(dimensionResource(id = R.dimen.space)))
        // Only this inner box carries the background colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(R.dimen.space, R.dimen.space, R.dimen.space),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            SydatiaText.SubheadingPrimary(text = day.dateLabel,
                color = textColor,
                fontSize = textSizeResource(id = R.dimen.schedule_day_text_size))
            Spacer(Modifier.height(dimensionResource(id = R.dimen.two_dp)))
            SydatiaText.CaptionC2(text = day.gameResult,
                color = textColor)
            Spacer(Modifier.height(dimensionResource(id = R.dimen.space)))
        }
    }
}
