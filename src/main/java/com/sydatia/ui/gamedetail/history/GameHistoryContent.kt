/*
 * Adds an opponent's history to a lazy list: first a stat block, then, only when there are past
 * games, a header, one row per game and a divider, and last a trailing item. GameHistoryContent
 * extends LazyListScope, so it has to be called inside a lazy list builder such as LazyColumn's
 * content block, not from an ordinary composable body. HistoryHeader and PreviousGameItem draw the
 * rows it emits, and both use the same fixed row height.
 */
package com.sydatia.ui.gamedetail.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.history.model.OpponentHistory
import com.sydatia.shared.domain.history.model.PreviousGameResult
import com.sydatia.ui.components.core.ScoreResult
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.gamedetail.components.GameStatBlock
import com.sydatia.ui.theme.ThemeColor

fun LazyListScope.GameHistoryContent(history: OpponentHistory) {
    item { GameStatBlock(history.statGroups) }
    // The header and divider sit inside this check, so an empty history shows only the stat block
    // and the trailing item.
    if(history.gameHistory.isNotEmpty()) {
        item { HistoryHeader(history = history) }
        // Each row's key is its result's id, so ids must be unique within gameHistory; the lazy
        // list rejects duplicate keys.
        items(history.gameHistory, key = { it.id }) { PreviousGameItem(it) }
        item {
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = R.dimen.space_smaller
                ),
                thickness = dimensionResource(id = R.dimen.divider_height_medium),
                color = ThemeColor.background
            )
        }
    }
    // This item sits outside the check above, so it closes the list even when there are no past
    // games.
    item(content = ComposableSingletonsGameHistoryContent.bottomSpacerItem)
}

@Composable
fun HistoryHeader(
    history: OpponentHistory
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.game_history_item_height))
        .background(color = ThemeColor.surface)
        .padding(
            horizontal = R.dimen.space_large,
            vertical = R.dimen.space
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SydatiaText.SubheadingPrimary(text = stringResource(id = R.string.history_header).uppercase())
        // The date range follows a slash with spaces around it, after the header text that was
        // uppercased just above.
        SydatiaText.SubheadingSecondary(text = " / ${history.gameHistoryDateRange}")
    }
}

@Composable
fun PreviousGameItem(
    result: PreviousGameResult
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.game_history_item_height))
            .background(ThemeColor.background)
            .padding(horizontal = R.dimen.space_large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SydatiaText.SubheadingPrimarySmall(text = result.date)
            SydatiaText.SubheadingSecondary(text = result.location)
        }

        ScoreResult(
            text = result.score
        )
    }
}

// Preview

@Preview
@Composable
fun PreviousGameItem_Preview() {
    // Sample strings render a single row on its own, with no list around it.
    PreviousGameItem(PreviousGameResult("1234", "Nov 12, 2022","VS. UNIVERSITY OF NEBRASKA", "W 87 - 64"))
}
