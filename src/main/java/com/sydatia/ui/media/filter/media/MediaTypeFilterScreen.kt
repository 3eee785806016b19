/*
 * Renders a bottom sheet for picking one media type from state.teamMediaTypes, with a scrollable
 * list of radio-style rows above a cancel button. Each row compares its item with
 * state.selectedType to show the selection, and dispatches OnMediaTypeClicked with that item when
 * tapped. Both the sheet's cancelSelection callback and the cancel button dispatch
 * OnCancelClicked. The screen keeps no selection of its own: it draws the given state and forwards
 * user actions through dispatch, so the checked row changes only when a new state arrives.
 */
package com.sydatia.ui.media.filter.media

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
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract
import com.sydatia.ui.components.core.BottomSheet
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaRadioButton
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun MediaTypeFilterScreen(
    state: MediaTypePickerContract.State,
    dispatch: (MediaTypePickerContract.Action) -> Unit
) {
    val scrollState = rememberScrollState()

    BottomSheet(
        cancelSelection = { dispatch(MediaTypePickerContract.Action.OnCancelClicked) }
    ) {
        // SpaceBetween inside a full-height column pins the cancel button to the bottom of the
        // sheet.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list whatever height the button leaves, so a long list scrolls
            // inside that space instead of pushing the button off the sheet.
            Column(
                modifier = Modifier
                    .padding(horizontal = R.dimen.space_xxlarge, vertical = R.dimen.space_large)
                    .verticalScroll(scrollState)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Emits one row per entry, in list order. An empty list leaves only the cancel
                // button. Selection is by equality, so if selectedType matches no entry, no radio
                // button is checked.
                state.teamMediaTypes.map {
                    MediaTypeItem(
                        item = it,
                        isSelected = it == state.selectedType,
                        onItemClicked = { dispatch(MediaTypePickerContract.Action.OnMediaTypeClicked(it)) }
                    )
                }
            }
            SydatiaButton.Secondary(
                modifier = Modifier
                    .padding(R.dimen.space_low),
                text = stringResource(id = R.string.action_cancel),
                color = ThemeColor.primaryOnShade,
                onClick = { dispatch(MediaTypePickerContract.Action.OnCancelClicked) }
            )
        }
    }
}

@Composable
fun MediaTypeItem(
    item: MediaNavigationItem,
    isSelected: Boolean,
    onItemClicked: () -> Unit
) {
    // The whole row and its radio button share onItemClicked, so tapping either one dispatches the
    // same action.
    Column(
        modifier = Modifier.clickable(onClick = onItemClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Equal spacers above and below give the row its height, and the divider separates it from
        // the next row.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.space_large)))
        ToggleListItem(
            name = item.title,
            toggle = { SydatiaRadioButton(selected = isSelected, onClick = onItemClicked) }
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.space_large)))
        Divider(color = ThemeColor.border)
    }
}

/**
 * Shows a single row in its selected state, using a sample item.
 */
@Preview
@Composable
fun MediaTypeItem_Preview() {
    MediaTypeItem(
        item = MediaNavigationItem(
            title = "MEDIA",
            mediaType = MediaType.MEDIA
        ),
        isSelected = true,
        onItemClicked = {}
    )
}
