/*
 * Shows a scrollable list of game files and sends a LinkClicked action carrying the file when a
 * row that has a url is tapped. GameFilesScreen turns state.files into GameLinkRow items and asks
 * for a divider under every row but the last. Each row shows the title and, only when url is
 * non-null, a rotated caret icon.
 */
package com.sydatia.ui.gamefiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.sydatia.R
import com.sydatia.shared.domain.schedule.model.GameFile
import com.sydatia.shared.presentation.gamedetail.GameFilesContract
import com.sydatia.ui.UiConstants
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.themed.SydatiaIcon
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun GameFilesScreen(
    state: GameFilesContract.State,
    dispatch: (GameFilesContract.Action) -> Unit
) {
    LazyColumn {
        // Items are keyed by item.id, so ids in state.files must be unique, since LazyColumn
        // rejects duplicate keys; with three files lastIndex is 2, so rows 0 and 1 get dividers,
        // and an empty list draws nothing.
        itemsIndexed(
            items = state.files,
            key = { _, item -> item.id }
        ) { index, file ->
            GameLinkRow(
                link = file,
                hasDivider = index != state.files.lastIndex,
                onItemClicked = { dispatch(GameFilesContract.Action.LinkClicked(file)) }
            )
        }
    }
}

@Composable
fun GameLinkRow(
    modifier: Modifier = Modifier,
    link: GameFile,
    hasDivider: Boolean = true,
    onItemClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier goes on the Row, not the Column, so it never affects the divider;
        // clickable and background come before padding, so the padded area is both filled and
        // tappable.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColor.background)
                // Only rows that have a link react to clicks
                .clickable(enabled = link.url != null, onClick = onItemClicked)
                .padding(R.dimen.space_large, R.dimen.space_xlarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title the leftover width, keeping the caret at the end even for
            // long titles.
            SydatiaText.HeadingH3(Modifier.weight(1f), link.title)
            if (link.url != null) {
                SydatiaIcon(
                    modifier = Modifier.rotate(UiConstants.ROTATE_270),
                    size = dimensionResource(R.dimen.icon_small),
                    drawableRes = R.drawable.ic_carret
                )
            }
        }
        // The divider sits below the Row, outside its clickable area.
        if (hasDivider) SydatiaDivider()
    }
}

@Preview
@Composable
fun GameLinkRow_Preview() {
    Column {
        // Rows 0 and 1 get a url and a caret, rows 2 and 3 do not, and all keep the default
        // divider.
        repeat(4) { i ->
            GameLinkRow(
                link = GameFile(
                    "1",
                    "FRIDAY NIGHT FIREWORKS ".repeat(4) + i,
                    if (i < 2) "url" else null
                ),
                onItemClicked = {}
            )
        }
    }
}
