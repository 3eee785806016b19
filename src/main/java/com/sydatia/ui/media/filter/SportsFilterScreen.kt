/*
 * Draws a bottom-sheet sports filter from a read-only state and reports every user choice through
 * dispatch. While loading it shows only a progress mask; otherwise it shows a scrollable list of
 * sports, each with a radio button, followed by a cancel button. Tapping a radio sends SelectItem
 * with that sport's id, and both the cancel button and dismissing the sheet send
 * SelectionCanceled.
 */
package com.sydatia.ui.media.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.sports.SportsFilterContract
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SportsFilterScreen(
    state: SportsFilterContract.State,
    dispatch: (SportsFilterContract.Action) -> Unit,
) {
    // Dismissing the sheet sends the same cancel action as the button, so both ways out are
    // handled alike.
    BottomSheet(cancelSelection = { dispatch(SportsFilterContract.Action.SelectionCanceled) }) {
        Column(
            modifier = Modifier
                .padding(horizontal = R.dimen.space_xxlarge, vertical = R.dimen.space_large)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when {
                // While in progress the list and the cancel button are not drawn, so dismissing
                // the sheet is the only way to cancel.
                state.inProgress -> {
                    ProgressMask()
                }
                else -> {
                    SportsList(sports = state.sports, dispatch = dispatch)
                    SydatiaButton.Secondary(
                        text = stringResource(id = R.string.action_cancel),
                        textColor = ThemeColor.primaryOnShade,
                        onClick = { dispatch(SportsFilterContract.Action.SelectionCanceled) }
                    )
                }
            }
        }
    }
}

@Composable
fun ColumnScope.SportsList(
    sports: List<SportUiModel>,
    dispatch: (SportsFilterContract.Action) -> Unit,
) {
    // weight(1f) makes the list take only the height left in the column, so the cancel button
    // below it stays on screen.
    LazyColumn(Modifier.weight(1f)) {
        // Keying rows by id keeps each row's identity across state updates; ids must be unique,
        // because LazyColumn throws on duplicate keys.
        items(items = sports, key = { it.id }) { item ->
            Spacer(Modifier.height(dimensionResource(id = R.dimen.space_large)))
            ToggleListItem(
                icon = item.icon,
                iconColor = ThemeColor.primaryOnShade,
                name = item.name,
            ) {
                // The radio keeps no state of its own: it shows isSelected from the current state
                // and changes only when a new state arrives.
                SydatiaRadioButton(
                    selected = item.isSelected,
                    onClick = { dispatch(SportsFilterContract.Action.SelectItem(item.id)) }
                )
            }
            Spacer(Modifier.height(dimensionResource(id = R.dimen.space_large)))
            Divider(color = ThemeColor.border)
        }
    }
}
