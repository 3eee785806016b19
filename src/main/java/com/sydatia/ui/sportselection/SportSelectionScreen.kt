/*
 * Renders the onboarding sport-picking screen from a SportSelectionContract.State and turns every
 * user tap into an Action passed to dispatch, keeping no state of its own. The main composable
 * stacks a toolbar, a scrolling list of sports headed by a select-all button, and a pair of
 * Continue and Skip buttons beneath it. Whatever handles dispatch changes the state and so drives
 * recomposition, which is how selections, the enabled Continue button and its loading indicator
 * update.
 */
package com.sydatia.ui.sportselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.base.model.SportUiModel
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract.Action
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.components.core.SportListItem
import com.sydatia.ui.components.themed.SydatiaButton
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

@Composable
fun SportSelectionScreen(state: SportSelectionContract.State, dispatch: (event: Action) -> Unit) {
    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar.ExpandedImage(
                content = { Text(text = stringResource(R.string.sport_selection_title)) },
                showBackButton = false
            )
            // The weight of 1f gives the list only the height left after the toolbar and buttons
            // are measured, so the buttons stay on screen below even a long list.
            SportSelectionList(
                modifier = Modifier.weight(weight = 1f),
                list = state.sports,
                onToggleFavorite = { id -> dispatch(Action.ToggleSportSelection(id)) },
                onSelectAllToggled = { dispatch(Action.ToggleSelectAll) }
            )
            // inProgress becomes the loading flag of Continue, and isCtaActive decides whether
            // Continue is enabled.
            ButtonContainer(
                isLoading = state.inProgress,
                isCtaActive = state.isCtaActive,
                onSaveFavorites = { dispatch(Action.Save) },
                onSkipFavorites = { dispatch(Action.Skip) }
            )
        }
    }
}

@Composable
private fun ButtonContainer(
    isLoading: Boolean,
    isCtaActive: Boolean,
    onSaveFavorites: () -> Unit,
    onSkipFavorites: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = R.dimen.space_large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SydatiaButton.Primary(
            text = stringResource(R.string.action_continue),
            isEnabled = isCtaActive,
            isLoading = isLoading,
            onClick = onSaveFavorites
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.space)))

        // Skip gets no enabled or loading flag, so nothing in the state changes how it is shown.
        SydatiaButton.Alt(
            text = stringResource(R.string.action_skip),
            textColor = ThemeColor.primaryOnShade,
            onClick = onSkipFavorites
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.space)))
    }
}

@Composable
private fun SportSelectionList(
    modifier: Modifier,
    list: List<SportUiModel>,
    onToggleFavorite: (String) -> Unit,
    onSelectAllToggled: () -> Unit
) {
    LazyColumn(modifier = modifier) {
        // The select-all row is the first lazy item, so it scrolls away with the sports rather
        // than staying pinned.
        item { SelectAllRow(onSelectAllToggled) }

        // Keying on id ties each row's composition to its sport when the list changes; LazyColumn
        // requires keys to be unique, so two sports sharing an id would fail.
        items(
            items = list,
            key = { item -> item.id }
        ) { item ->
            SportListItem(
                modifier = Modifier.padding(horizontal = R.dimen.space_xxlarge),
                sport = item,
                onToggleFavorite = { sportId -> onToggleFavorite(sportId) }
            )
            // A divider follows every sport, including the last one.
            SydatiaDivider(modifier = Modifier.padding(start = R.dimen.space_large))
        }
    }
}

/**
 * Holds no selection state: each tap only invokes the callback, and the caller decides what
 * selecting all means.
 */
@Composable
fun SelectAllRow(onSelectAllToggled: () -> Unit) {
    Box(
        modifier = Modifier.padding(dimensionResource(R.dimen.space_large)),
        contentAlignment = Alignment.TopStart
    ) {
        SydatiaButton.Secondary(
            text = stringResource(R.string.sport_selection_select_all),
            textColor = ThemeColor.primaryOnShade,
            borderColor = ThemeColor.primaryOnShade,
            onClick = onSelectAllToggled
        )
    }
}
