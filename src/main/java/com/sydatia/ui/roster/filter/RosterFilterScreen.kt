/*
 * Shows the roster filter choices in a bottom sheet and turns user input into contract actions,
 * keeping no state of its own. The options come in through state.options, and each row marks
 * itself selected from its isSelected flag. A tap anywhere on a row, or on its radio button,
 * dispatches SelectItem with that row's filter. The sheet's cancelSelection callback and the
 * Cancel button both dispatch SelectionCanceled.
 */
package com.sydatia.ui.roster.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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

import com.sydatia.R
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract
import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun RosterFilterScreen(
    state: RosterFilterContract.State,
    dispatch: (RosterFilterContract.Action) -> Unit
) = BottomSheet(
    cancelSelection = { dispatch(RosterFilterContract.Action.SelectionCanceled) }
) {
    Column(
        modifier = Modifier.padding(R.dimen.space_xxlarge, R.dimen.space_large).fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit receiver passes this Column's scope on, so FilterOptions can use
        // Modifier.weight against this Column.
        this.FilterOptions(
            filters = state.options,
            dispatch = dispatch
        )

        SydatiaButton.Secondary(
            text = stringResource(R.string.action_cancel),
            color = ThemeColor.primaryOnShade
        ) {
            dispatch(RosterFilterContract.Action.SelectionCanceled)
        }
    }
}

/**
 * weight(1f) gives the list only the height the Cancel button leaves over. The scroll area is then
 * bounded, and the button stays on screen below however many options there are.
 */
@Composable
fun ColumnScope.FilterOptions(
    filters: List<RosterFilterUiModel>,
    dispatch: (RosterFilterContract.Action) -> Unit
) = Column(
    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Rows follow list order. An empty list draws no rows, but the Cancel button still shows.
    filters.forEach { option ->
        FilterOption(
            filterOption = option,
            dispatch = dispatch
        )
    }
}

/**
 * Emits its spacer, row, spacer and divider straight into the caller's Column rather than wrapping
 * them in its own layout.
 */
@Composable
fun FilterOption(
    filterOption: RosterFilterUiModel,
    dispatch: (RosterFilterContract.Action) -> Unit
) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))

    ToggleListItem(
        modifier = Modifier.clickable {
            // Has the same effect as the radio button's onClick, so a tap on the label also
            // selects the filter.
            dispatch(RosterFilterContract.Action.SelectItem(filterOption.filter))
        },
        name = filterOption.title,
        toggle = {
            SydatiaRadioButton(
                selected = filterOption.isSelected,
                onClick = {
                    dispatch(RosterFilterContract.Action.SelectItem(filterOption.filter))
                }
            )
        }
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))
    // Drawn after every option, the last one included.
    Divider(color = ThemeColor.border)
}
