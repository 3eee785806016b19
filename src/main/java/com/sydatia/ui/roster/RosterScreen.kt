/*
 * Renders a roster screen from a store's state and turns user taps into actions passed to
 * dispatch, while side effects from the store go to onSideEffect. RosterScreen stacks header
 * controls (season picker, search bar, loading block, filter row) above either an empty state, a
 * loading block or RosterList, and draws an optional footer ad over the bottom of that content.
 * RosterList ends with a spacer as tall as the ad, so the last rows can scroll clear of it.
 * FilterRow always shows the view filter, and shows the sort control only while the players filter
 * is selected.
 */
package com.sydatia.ui.roster

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.sydatia.R
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.shared.domain.roster.model.RosterFilter
import com.sydatia.shared.presentation.roster.filter.model.RosterFilterUiModel
import com.sydatia.shared.presentation.roster.filter.model.RosterSortUiModel
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.loading.ListItemLoadingBlock
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.roster.components.FilterComponent
import com.sydatia.ui.roster.components.RosterPicker
import com.sydatia.ui.roster.components.RosterStaffItem
import com.sydatia.ui.roster.components.SearchBar
import com.sydatia.ui.theme.ThemeColor

@Composable
fun RosterScreen(
    store: RosterContract.Store,
    dispatch: (RosterContract.Action) -> Unit,
    onSideEffect: (RosterContract.SideEffect) -> Unit,
    screenLifecycle: Lifecycle
) {
    // The effect starts once when the screen enters composition; flowWithLifecycle (default
    // STARTED) stops collecting when screenLifecycle drops below STARTED and collects again when
    // it returns, so side effects are only handled while the screen is visible.
    LaunchedEffect(Unit) {
        store.observeSideEffect()
            .flowWithLifecycle(screenLifecycle)
            .collect {
                onSideEffect(it)
            }
    }
    // Each read of state.value below subscribes that part of the composition, so it recomposes
    // whenever the store emits a new state.
    val state = store.observeState().rememberStateWithLifecycle()
    // Dimension values are taken as raw dp floats; only the height is used, as the bottom padding
    // of RosterList, where it is turned back into dp.
    val adOverrideSize = Size(
        dimensionResource(id = R.dimen.schedule_footer_ad_width).value,
        dimensionResource(id = R.dimen.schedule_footer_ad_height).value
    )

    // Modifier.align(Alignment.BottomCenter) on the second Column needs a box scope, so Screen's
    // content stacks that Column over the first one rather than below it.
    Screen {
        Column {
            // With hideActions set, the picker, search bar, header loading block and filter row
            // are all left out, and only the list area shows.
            if (!state.value.hideActions) {
                RosterPicker(
                    text = state.value.seasonName ?: "",
                    onClick = { dispatch(RosterContract.Action.RosterDropdownClicked) },
                    displayDropdownArrow = state.value.shouldShowDropdown
                )
                // The search bar cannot be edited here; a tap only dispatches SearchClicked.
                SearchBar(
                    isEnabled = false,
                    onClick = { dispatch(RosterContract.Action.SearchClicked) }
                )
                // The loading block is shown in the header only while inProgress is true, next to
                // the one the Crossfade below shows in the list area.
                SydatiaAnimatedVisibility(
                    visible = state.value.inProgress,
                    content = { ListItemLoadingBlock() }
                )
                FilterRow(
                    state = state.value,
                    filter = state.value.rosterFilter,
                    sort = state.value.rosterSort,
                    dispatch = dispatch
                )
            }

            // All three conditions must hold for the empty state; for example, an empty list while
            // inProgress is true falls to the Crossfade and shows loading, and an empty list with
            // no message shows an empty RosterList. The `!!` below reads the same value this check
            // just found non-null.
            if (state.value.personnel.isEmpty() && !state.value.inProgress && state.value.emptyStateMessage != null) {
                EmptyState(
                    modifier = Modifier.fillMaxSize(),
                    titleText = state.value.emptyStateMessage!!,
                    iconRes = R.drawable.ic_jersey,
                    iconSize = dpSize(
                        widthRes = R.dimen.roster_empty_icon_width,
                        heightRes = R.dimen.roster_empty_icon_height
                    )
                )
            } else {
                // Crossfade animates between the loading block and the list each time inProgress
                // changes.
                Crossfade(
                    targetState = state.value.inProgress,
                    content = { isLoading ->
                        when (isLoading) {
                            true -> {
                                ListItemLoadingBlock()
                            }

                            else -> {
                                RosterList(
                                    state = state.value,
                                    dispatch = dispatch,
                                    padHeight = adOverrideSize.height
                                )
                            }
                        }
                    }
                )
            }
        }

        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The ad box is added only when footerAdMeta is non-null; otherwise this overlay
            // Column stays empty.
            if (state.value.footerAdMeta != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = R.dimen.space_large),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AdBlock(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(ThemeColor.surface),
                        adMeta = state.value.footerAdMeta!!,
                        overrideSize = Size(
                            width = dimensionResource(id = R.dimen.schedule_footer_ad_width).value,
                            height = dimensionResource(id = R.dimen.schedule_footer_ad_height).value
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun RosterList(
    state: RosterContract.State,
    dispatch: (RosterContract.Action) -> Unit,
    padHeight: Float
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeColor.surface)
    ) {
        // Rows are keyed by their position, so a row's key follows its index and not the staff
        // model; after a reorder, key 3 belongs to whichever person is now at index 3.
        itemsIndexed(items = state.personnel, key = { index, _ -> index }) { _, staffModel ->
            RosterStaffItem(uiModel = staffModel) {
                // The tapped row's ids go into the action, and playerRosterId is passed as
                // personnelRosterId.
                dispatch.invoke(
                    RosterContract.Action.PersonnelClicked(
                        id = staffModel.id,
                        type = staffModel.personnelType,
                        rosterId = staffModel.rosterId,
                        personnelRosterId = staffModel.playerRosterId
                    )
                )
            }
        }

        // Bottom spacer so the footer ad does not cover the last items
        item {
            // padHeight is in dp units, so a footer height of 50f becomes a 50.dp spacer after the
            // last row.
            Box(modifier = Modifier.height(padHeight.dp))
        }
    }
}

@Composable
fun FilterRow(
    state: RosterContract.State,
    filter: RosterFilterUiModel?,
    sort: RosterSortUiModel?,
    dispatch: (RosterContract.Action) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = ThemeColor.surface)
    ) {
        // A null filter shows an empty title, but the view control is still drawn and still
        // dispatches FilterClicked.
        FilterComponent(
            prefix = stringResource(id = R.string.label_view),
            filterText = filter?.title ?: "",
            onClick = { dispatch.invoke(RosterContract.Action.FilterClicked) }
        )

        // The weighted spacer takes up all free width, pushing the sort control to the right end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))

        // The sort control is shown only for RosterFilter.PLAYERS; any other filter, or a null
        // rosterFilter, hides it.
        if (state.rosterFilter?.filter == RosterFilter.PLAYERS) {
            FilterComponent(
                prefix = stringResource(id = R.string.label_sort),
                filterText = sort?.title ?: "",
                onClick = { dispatch.invoke(RosterContract.Action.SortClicked) }
            )
        }
    }
}
