/*
 * Renders the roster sort picker as a bottom sheet, with a scrolling list of sort options above a
 * Cancel button. State comes in as RosterSortContract.State, and each entry in its options list
 * becomes one SortOption row. Every user choice goes out only through the dispatch callback as a
 * contract Action. Tapping a row or its radio button dispatches SelectItem with that option's
 * sortOption. The Cancel button and the sheet's cancelSelection callback both dispatch
 * SelectionCanceled. The composables keep no selection state of their own.
 */
package com.sydatia.ui.roster.sort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R.dimen
import com.sydatia.R.string
import com.sydatia.shared.presentation.roster.filter.RosterSortContract
import com.sydatia.shared.presentation.roster.filter.RosterSortContract.Action.SelectItem
import com.sydatia.shared.presentation.roster.filter.RosterSortContract.Action.SelectionCanceled
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Suppress("ModifierMissing")
@Composable fun RosterSortScreen(
    state: RosterSortContract.State,
    dispatch: (RosterSortContract.Action) -> Unit,
) {
    BottomSheet(cancelSelection = { dispatch(SelectionCanceled) }) {
        Column(
            modifier = Modifier
                .padding(dimen.space_xxlarge, dimen.space_large)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SortOptions(state.options, dispatch)
            SydatiaButton.Secondary(
                text = stringResource(string.action_cancel),
                textColor = ThemeColor.primaryOnShade,
                onClick = { dispatch(SelectionCanceled) }
            )
        }
    }
}

@Composable
fun ColumnScope.SortOptions(
    filters: List<RosterSortUiModel>,
    dispatch: (RosterSortContract.Action) -> Unit,
) {
    // weight(1f) gives this list whatever height the parent column leaves after the Cancel button,
    // so a long option list scrolls inside that space while the button stays visible below it.
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Options render in list order, and an empty list leaves an empty scroll area above the
        // Cancel button.
        for (option in filters) {
            SortOption(option, dispatch)
        }
    }
}

@Composable
fun SortOption(
    option: RosterSortUiModel,
    dispatch: (RosterSortContract.Action) -> Unit,
) {
    Spacer(Modifier.height(dimensionResource(dimen.space_large)))
    // Row taps and radio taps send the same SelectItem. The radio shows option.isSelected from
    // state, so it changes only when new state arrives.
    ToggleListItem(
        name = option.title,
        modifier = Modifier.clickable { dispatch(SelectItem(option.sortOption)) },
        toggle = {
            SydatiaRadioButton(
                selected = option.isSelected,
                onClick = { dispatch(SelectItem(option.sortOption)) }
            )
        })
    Spacer(Modifier.height(dimensionResource(dimen.space_large)))
    Divider(color = ThemeColor.border)
}
