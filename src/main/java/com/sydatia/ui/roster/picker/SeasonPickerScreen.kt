/*
 * Shows a season picker as a bottom sheet holding a scrollable column of selectable season rows,
 * with a progress bar while loading and a cancel button otherwise. The screen keeps no selection
 * state of its own. Row taps, the cancel button and the cancel callback given to BottomSheet each
 * become a SeasonPickerContract action passed to dispatch, and the next State decides what is
 * drawn. RosterItem draws one row.
 */
package com.sydatia.ui.roster.picker

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonUiModel
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.LinearProgressMask
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun RosterPickerScreen(
    state: SeasonPickerContract.State,
    dispatch: (SeasonPickerContract.Action) -> Unit
) {
    // Remembered so the scroll position survives recompositions caused by new state.
    val scrollState: ScrollState = rememberScrollState()
    // Handed to BottomSheet. The cancel button below dispatches the same action through its own
    // lambda.
    val onCancel = { dispatch(SeasonPickerContract.Action.OnCancelClicked) }

    BottomSheet(onCancel) {
        Column(
            modifier = Modifier.padding(R.dimen.space_xxlarge, R.dimen.space_large)
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This check and the one after the loop are exact opposites, so exactly one of the
            // progress mask and the cancel button is shown.
            if (state.inProgress) {
                LinearProgressMask()
            }
            // Rows appear in list order. Each click lambda captures its own season's id, so the
            // action names the tapped season.
            for (season in state.seasons) {
                RosterItem(
                    model = season,
                    onItemClicked = { dispatch(SeasonPickerContract.Action.OnSeasonClicked(season.id)) }
                )
            }
            if (!state.inProgress) {
                SydatiaButton.Secondary(
                    text = stringResource(R.string.action_cancel),
                    textColor = ThemeColor.primaryOnShade,
                    onClick = { dispatch(SeasonPickerContract.Action.OnCancelClicked) }
                )
            }
        }
    }
}

@Composable
fun RosterItem(model: SeasonUiModel, onItemClicked: () -> Unit) {
    // The whole column is clickable and the radio button shares the same callback, so a tap
    // anywhere on the row selects it.
    Column(
        modifier = Modifier.clickable(onClick = onItemClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier.height(
                dimensionResource(id = R.dimen.space_large)
            )
        )
        // The radio state comes only from model.isSelected. Tapping changes it only through a new
        // State.
        ToggleListItem(
            name = model.title,
            toggle = {
                SydatiaRadioButton(
                    selected = model.isSelected,
                    onClick = onItemClicked
                )
            }
        )
        Spacer(
            Modifier.height(
                dimensionResource(id = R.dimen.space_large)
            )
        )
        Divider(color = ThemeColor.border)
    }
}

@Composable
@Preview
fun RosterItem_Preview() {
    RosterItem(
        model = SeasonUiModel(
            id = "1",
            isSelected = false,
            title = "2022 Baseball Season"
        ),
        onItemClicked = {}
    )
}
