/*
 * Shows one centered primary button per box score in the news state, each in a full-width
 * surface-colored row with small top padding; tapping a button sends OnBoxScoreClicked with that
 * entry's box score through dispatch.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
internal fun LazyItemScope.NewsBoxScores(
    state: NewsContract.State,
    dispatch: (NewsContract.Action) -> Unit,
) {
    // A null or empty list renders nothing.
    state.boxscores?.takeIf { it.isNotEmpty() }?.let { boxScores ->
        // Buttons are numbered only when the story has more than one box score
        val multiple = boxScores.size > 1
        boxScores.forEachIndexed { index, score ->
            val boxScore = score.boxscore
            // Entries with a null or empty box score get no button yet still advance the index, so
            // if the second of three is empty the labels read #1 and #3.
            if (!boxScore.isNullOrEmpty()) {
                // With one entry the label is plain "Boxscore"; with two it is "Boxscore #1" and
                // "Boxscore #2".
                val nameSuffix = if (multiple) " #${index + 1}" else ""
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColor.surface)
                        .padding(top = R.dimen.space_small),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    SydatiaButton.Primary(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        text = "Boxscore$nameSuffix",
                        onClick = { dispatch(NewsContract.Action.OnBoxScoreClicked(boxScore)) },
                    )
                }
            }
        }
    }
}
