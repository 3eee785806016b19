/*
 * Builds a stateless Compose screen for choosing which sports send notifications. It reads a
 * NotificationContract.State and reports every user action as a NotificationContract.Action
 * through a single dispatch callback. NotificationSelectionScreen maps the state fields and the
 * action lambdas onto SelectNotificationsContent. That content stacks a select-all switch, a
 * divider, a scrolling list of sport checkboxes and a Continue button. No selection state is kept
 * here, so a switch or checkbox only changes when the caller passes in a new state after handling
 * the dispatched action.
 */
package com.sydatia.ui.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.shared.domain.sports.model.SportIcon
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import com.sydatia.shared.presentation.onboarding.notifications.model.NotificationUiModel
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.ToggleListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.themed.SydatiaCheckbox
import com.sydatia.ui.components.themed.SydatiaSwitch
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding

/**
 * The screen can dispatch Back, ToggleSelectAll, ToggleSelection carrying the tapped item's id,
 * and Continue; it never changes the state itself.
 */
@Composable
internal fun NotificationSelectionScreen(
    state: NotificationContract.State,
    dispatch: (NotificationContract.Action) -> Unit,
) {
    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The toolbar gets empty content, so its back click is the only action it produces.
            Toolbar.ExpandedImage(
                onBackClick = {
                    dispatch(NotificationContract.Action.Back)
                },
                content = {},
                isTransparent = false,
            )
            SelectNotificationsContent(
                uiModels = state.uiModels,
                isAllSelected = state.isAllSelected,
                onToggleAll = {
                    dispatch(NotificationContract.Action.ToggleSelectAll)
                },
                onCheckChange = {
                    dispatch(NotificationContract.Action.ToggleSelection(it))
                },
                onContinueClick = {
                    dispatch(NotificationContract.Action.Continue)
                },
            )
        }
    }
}

/**
 * Takes plain values and lambdas rather than the contract types; onCheckChange receives the id of
 * the row that was tapped.
 */
@Composable
fun SelectNotificationsContent(
    uiModels: List<NotificationUiModel>,
    isAllSelected: Boolean,
    onToggleAll: () -> Unit,
    onCheckChange: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = R.dimen.space_xlarge,
            vertical = R.dimen.space_large,
        ),
    ) {
        SelectAllNotifications(
            isAllSelected = isAllSelected,
            onToggleAll = onToggleAll,
        )
        SydatiaDivider()
        // The weight makes the Column size the header and the button first and give the list only
        // the height left over. This keeps the Continue button on screen while the list scrolls
        // inside its share.
        NotificationSelectionList(
            modifier = Modifier.weight(1f),
            uiModels = uiModels,
            onCheckChange = onCheckChange,
        )
        SydatiaButton.Primary(
            text = stringResource(R.string.action_continue),
            onClick = onContinueClick,
        )
    }
}

@Composable
fun SelectAllNotifications(isAllSelected: Boolean, onToggleAll: () -> Unit) {
    Column {
        SydatiaText.SubheadingPrimarySmall(
            modifier = Modifier.padding(bottom = R.dimen.space),
            text = stringResource(R.string.notification_selection_title).uppercase(),
        )
        SelectAllNotificationsToggle(
            isAllSelected = isAllSelected,
            onToggle = onToggleAll,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_xlarge)))
    }
}

@Composable
fun SelectAllNotificationsToggle(
    isAllSelected: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            SydatiaText.HeadingH2(text = stringResource(R.string.notification_selection_all))
            SydatiaText.ParagraphP3Regular(text = stringResource(R.string.notification_selection_all_turn_off))
        }
        // The switch shows isAllSelected from state; onToggle carries no new value, so the caller
        // decides what toggling all means.
        SydatiaSwitch(
            isEnabled = isAllSelected,
            onToggle = onToggle,
        )
    }
}

/**
 * The spacers and the heading are emitted straight into the caller's Column, and the modifier
 * reaches only the LazyColumn. So with the weight passed from above, only the list itself scrolls,
 * and the heading stays fixed.
 */
@Composable
fun NotificationSelectionList(
    modifier: Modifier = Modifier,
    uiModels: List<NotificationUiModel>,
    onCheckChange: (String) -> Unit,
) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_xlarge)))
    SydatiaText.SubheadingPrimarySmall(text = stringResource(R.string.notification_selection_sports).uppercase())
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.space_xlarge)))
    LazyColumn(modifier = modifier) {
        // Each row is keyed by item id so Compose can keep its identity when the list changes.
        // LazyColumn requires these keys to be unique, so two models with the same id would fail.
        items(
            items = uiModels,
            key = { item -> item.id },
        ) { uiModel ->
            NotificationSelectionItem(
                icon = uiModel.icon,
                name = uiModel.sportName,
                isChecked = uiModel.isSelected,
                onCheckChange = {
                    onCheckChange(uiModel.id)
                },
            )
            // A divider follows every row, including the last one.
            SydatiaDivider(
                color = colorResource(R.color.colorBorder),
            )
        }
    }
}

@Composable
fun NotificationSelectionItem(
    icon: SportIcon,
    name: String,
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit,
) {
    // The dimension is resolved once and used for both top and bottom padding of the row.
    val spaceMedium = dimensionResource(R.dimen.space_medium)
    ToggleListItem(
        modifier = Modifier.padding(
            vertical = spaceMedium,
        ),
        icon = icon,
        name = name,
    ) {
        // The checkbox is passed as the content lambda of ToggleListItem, and its checked state
        // comes only from isChecked.
        SydatiaCheckbox(
            isChecked = isChecked,
            onCheckChange = onCheckChange,
        )
    }
}
