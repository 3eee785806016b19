/*
 * Renders a block of game statistics. GameStatBlock stacks one GameStatRow per GameStatGroup,
 * GameStatRow splits a fixed-height row into equal-width cells, and GameStatContainer draws each
 * cell's title, result and optional caption. A group's style sets the text style of every result
 * in that group. The two sample groups are used by the preview at the end.
 */
package com.sydatia.ui.gamedetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.history.model.GameStat
import com.sydatia.shared.domain.history.model.GameStatGroup
import com.sydatia.shared.domain.history.model.GameStatStyle
import com.sydatia.ui.components.core.DividerOrientation
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

/**
 * Sample HERO group of three stats; all captions are null, so these cells show only a title and a
 * result.
 */
@JvmField
val previewContentTriple = GameStatGroup(
    style = GameStatStyle.HERO,
    stats = listOf(
        GameStat(title = "WINS", result = "4", null),
        GameStat(title = "LOSS", result = "1", null),
        GameStat(title = "STREAK", result = "W4", null)
    )
)
/**
 * Sample H1 group of two stats with captions, so each cell adds a third, muted line.
 */
@JvmField
val previewContentDouble = GameStatGroup(
    style = GameStatStyle.H1,
    stats = listOf(
        GameStat(
            title = "LONGEST WIN STREAK",
            result = "4 GAMES",
            caption = "11/25/20 - 2/12/21"
        ),
        GameStat(
            title = "LONGEST LOSING STREAK",
            result = "2 GAMES",
            caption = "11/3/19 - 11/28/19"
        )
    )
)

@Composable
fun GameStatBlock(
    statGroups: List<GameStatGroup>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        statGroups.forEachIndexed { index, group ->
            GameStatRow(group = group)
            // Dividers go only between groups: with two groups, index 0 gets one and index 1, the
            // lastIndex, gets none.
            if (index != statGroups.lastIndex) {
                SydatiaDivider()
            }
        }
    }
}

@Composable
fun GameStatRow(modifier: Modifier = Modifier, group: GameStatGroup) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColor.background)
            .height(dimensionResource(R.dimen.game_stat_height)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty stats list draws nothing, so the division by size below is never reached with
        // zero.
        group.stats.forEachIndexed { index, stat ->
            GameStatContainer(
                modifier = Modifier.weight(1.0f / group.stats.size.toFloat()),
                stat = stat,
                style = group.style
            )
            // With n cells there are n-1 vertical dividers, each padded by space_large.
            if (index != group.stats.lastIndex) {
                SydatiaDivider(
                    modifier = Modifier.padding(all = R.dimen.space_large),
                    orientation = DividerOrientation.VERTICAL
                )
            }
        }
    }
}

@Composable
fun GameStatContainer(modifier: Modifier = Modifier, stat: GameStat, style: GameStatStyle) {
    // fillMaxHeight takes the row's fixed game_stat_height, so Center places the title, result and
    // caption in the middle of that height.
    Column(
        modifier = modifier
            .background(ThemeColor.background)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SydatiaText.CaptionC2(
            text = stat.title,
            textAlign = TextAlign.Center
        )
        // Padding on an empty Spacer makes a vertical gap of space_low between the title and the
        // result.
        Spacer(modifier = Modifier.padding(bottom = R.dimen.space_low))
        // The group's style chooses the text style for the result; any other style leaves the
        // result out but still shows the title and the caption.
        when (style) {
            GameStatStyle.HERO -> {
                SydatiaText.Hero(text = stat.result)
            }
            GameStatStyle.H1 -> {
                SydatiaText.HeadingH1(text = stat.result)
            }
            GameStatStyle.H2 -> {
                SydatiaText.HeadingH2(text = stat.result)
            }
            else -> {
                // other styles show no result
            }
        }
        // A null caption adds neither the gap nor the text, so the title and result stay centered
        // on their own.
        stat.caption?.let { caption ->
            Spacer(modifier = Modifier.padding(bottom = R.dimen.space_low))
            SydatiaText.ParagraphP3Regular(
                text = caption,
                color = ThemeColor.muted
            )
        }
    }
}

@Preview
@Composable
fun GameStatBlock_Preview() {
    // Previews a HERO row above an H1 row, with one divider between them.
    GameStatBlock(
        statGroups = listOf(
            previewContentTriple,
            previewContentDouble
        )
    )
}
