/*
 * Draws a game's score block: one row per team entry, each holding a name and a score, with
 * dividers between rows. TeamScoresBlock works out each row's styling from the TeamScore fields,
 * the single-entry case and isInProgress, then passes plain values to TeamScoreItem. TeamScoreItem
 * lays out the name and score in a Row and may lay a winner marker over it. Rows hold no state, so
 * the output depends only on the arguments.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.presentation.gamedetail.model.TeamScore
import com.sydatia.ui.components.core.ScoreResult
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun TeamScoresBlock(
    teamScores: List<TeamScore>,
    isInProgress: Boolean
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Whether there is one entry decides two things: a single entry may wrap to two lines, and
        // it never shows the winner icon, even when isWinner is true.
        val isSingleEntry = teamScores.size == 1
        // For example, with two teams where the first is the winner and isInProgress is false, the
        // first row is bold and shows the icon, and the second is inactive. With isInProgress
        // true, both rows are bold and neither shows the icon. An empty list draws nothing.
        teamScores.forEachIndexed { index, teamScore ->
            TeamScoreItem(
                teamName = teamScore.teamName,
                teamScore = teamScore.score,
                isTextBold = teamScore.isWinner || isInProgress,
                showWinnerIcon = teamScore.isWinner && !isInProgress && !isSingleEntry,
                isPositionResult = teamScore.isPosition,
                maxLines = if (isSingleEntry) TOURNAMENT_NAME_MAX_LINES else TEAM_NAME_MAX_LINES
            )
            // A single entry keeps its divider; otherwise dividers only separate entries
            if (index != teamScores.lastIndex || teamScores.size == 1) {
                SydatiaDivider(
                    modifier = Modifier.padding(vertical = R.dimen.space_large),
                    color = ThemeColor.white.copy(alpha = 0.2F),
                )
            }
        }
    }
}

@Composable
fun TeamScoreItem(
    teamName: String,
    teamScore: String,
    isTextBold: Boolean,
    showWinnerIcon: Boolean,
    isPositionResult: Boolean,
    maxLines: Int = TEAM_NAME_MAX_LINES
) {
    // The Box lets the winner icon overlay the Row without taking up any of the Row's width.
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .padding(
                    start = R.dimen.space_large,
                    top = R.dimen.space,
                    bottom = R.dimen.space
                )
                .fillMaxWidth(),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1F gives the name all the width the score leaves free. The score stays at the
            // end, and a long name is cut at maxLines instead of pushing the score out.
            val teamModifier = Modifier.weight(1F)
            when (isTextBold) {
                true -> SydatiaText.TitleActive(
                    teamModifier,
                    teamName,
                    color = ThemeColor.white,
                    maxLines = maxLines,
                )
                false -> SydatiaText.TitleInactive(
                    teamModifier,
                    teamName,
                    color = ThemeColor.white,
                    maxLines = maxLines,
                )
            }

            val scoreModifier = Modifier.padding(end = R.dimen.space_large)
            // A position result always uses the light ScoreResult badge, whatever isTextBold is. A
            // plain score uses the same active or inactive style as the name.
            if (isPositionResult) {
                ScoreResult(
                    text = teamScore,
                    background = ThemeColor.white,
                    foreground = ThemeColor.onLight,
                    modifier = scoreModifier
                )
            } else {
                when (isTextBold) {
                    true -> SydatiaText.TitleActive(
                        scoreModifier,
                        teamScore,
                        color = ThemeColor.white
                    )

                    false -> SydatiaText.TitleInactive(
                        scoreModifier,
                        teamScore,
                        color = ThemeColor.white
                    )
                }
            }
        }
        if (showWinnerIcon) {
            // The icon is pinned to the Box's bottom-end corner.
            SydatiaIcon(
                modifier = Modifier.align(Alignment.BottomEnd),
                resId = R.drawable.ic_polygon,
                contentDescription = "",
                size = dimensionResource(R.dimen.icon_xsmall),
                tintColor = ThemeColor.white
            )
        }
    }
}

/**
 * One line is used for rows in a multi-entry list and is also TeamScoreItem's default. Two lines
 * is used only when the block has a single entry.
 */
const val TEAM_NAME_MAX_LINES = 1
const val TOURNAMENT_NAME_MAX_LINES = 2

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF500000)
fun TeamScoresBlock_Preview() {
    // The long repeated name tests cutting a name to one line next to its score in a two-entry
    // list.
    TeamScoresBlock(
        listOf(
            TeamScore("Wolverines Wolverines Wolverines Wolverines", "6", true, false),
            TeamScore("Iowa", "2", false, false),
        ),
        isInProgress = false
    )
}
