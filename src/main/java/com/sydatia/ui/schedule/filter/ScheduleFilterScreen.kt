/*
 * Shows the schedule filters in a bottom sheet as a scrollable list of radio-button rows with a
 * Cancel button under it. The screen keeps no state of its own. It draws each row from
 * `state.filters` and reports taps through `dispatch`. Closing the sheet and pressing Cancel both
 * send `SelectionCanceled`. Picking a row sends `FilterSelected` with the filter and `sourceId`.
 */
package com.sydatia.ui.schedule.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract
import com.sydatia.shared.presentation.schedule.filter.model.ScheduleFilterUiModel
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun ScheduleFilterScreen(
    state: ScheduleFilterContract.State,
    sourceId: String,
    dispatch: (ScheduleFilterContract.Action) -> Unit
) {
    // The sheet's own dismissal dispatches the same action as the Cancel button, so both exits are
    // handled alike.
    BottomSheet(
        cancelSelection = {
            dispatch(ScheduleFilterContract.Action.SelectionCanceled)
        }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = R.dimen.space_xxlarge, vertical = R.dimen.space_large)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `Filters` is a `ColumnScope` extension so its list can take `weight` inside this
            // column.
            Filters(
                state.filters,
                sourceId,
                dispatch
            )
            // The list above takes the leftover height, which keeps this button at the bottom of
            // the sheet.
            SydatiaButton.Primary(
                text = stringResource(id = R.string.action_cancel),
                onClick = { dispatch(ScheduleFilterContract.Action.SelectionCanceled) }
            )
        }
    }
}

@Composable
private fun ColumnScope.Filters(
    filters: List<ScheduleFilterUiModel>,
    sourceId: String,
    dispatch: (ScheduleFilterContract.Action) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .weight(1f)
    ) {
        items(
            count = filters.size,
            key = { filters[it].id }
        ) { index ->
            val filter = filters[index]
            // With this spacer and the one after the row, each item gets equal padding above and
            // below, and a divider follows every row, including the last.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))
            ToggleListItem(
                name = filter.title,
                toggle = {
                    SydatiaRadioButton(
                        selected = filter.isSelected,
                        contentDescriptionText = stringResource(
                            R.string.schedule_filter_selected,
                            filter.title,
                            stringResource(
                                if (filter.isSelected) {
                                    R.string.filter_checked
                                } else {
                                    R.string.filter_unchecked
                                }
                            )
                        )
                    ) {
                        // The radio only reports the tap. `isSelected` changes only when a new
                        // state comes back with the updated filters.
                        dispatch(
                            ScheduleFilterContract.Action.FilterSelected(
                                filter = filter, trigger = sourceId
                            )
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_large)))
            Divider(color = ThemeColor.border)
        }
    }
}
