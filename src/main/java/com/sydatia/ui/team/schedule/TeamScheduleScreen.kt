/*
 * Draws a team's schedule screen in Compose from a TeamScheduleContract store. The stateful
 * overload collects state and side effects with lifecycle awareness, then hands off to the
 * stateless overload. The stateless overload shows either an error view or a lazy list made of a
 * season picker, an empty state, date headers and game blocks. It overlays a calendar sync button
 * and a footer ad on top of that content. User input returns to the store only through dispatch
 * actions such as Retry, SeasonPickerClicked, GameSelected and SyncCalendar.
 */
package com.sydatia.ui.team.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import co.touchlab.kermit.Logger
import com.sydatia.R
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.shared.presentation.schedule.model.ScheduleItemUiModel
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.ErrorViewAlt
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.roster.components.RosterPicker
import com.sydatia.ui.schedule.calendar.CalendarActionButton
import com.sydatia.ui.schedule.components.GameBlock
import com.sydatia.ui.theme.ThemeColor

/**
 * Stateful entry point that binds a store to the stateless screen and hands every side effect to
 * the caller.
 */
@Composable
fun TeamScheduleScreen(
    store: TeamScheduleContract.Store,
    onSideEffect: (TeamScheduleContract.SideEffect) -> Unit,
    screenLifecycle: Lifecycle
) {
    // Each new state emitted by the store recomposes the screen with the latest value.
    val state by store.observeState().rememberStateWithLifecycle()
    // Keyed on Unit, so collection starts once when this composable enters composition and is
    // cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        // flowWithLifecycle pauses collection while screenLifecycle is below STARTED, so side
        // effects are not handled while the screen is stopped.
        store.observeSideEffect()
            .flowWithLifecycle(screenLifecycle)
            .collect { sideEffect ->
                onSideEffect(sideEffect)
            }
    }
    TeamScheduleScreen(state = state, dispatch = store::dispatch)
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeamScheduleScreen(
    state: TeamScheduleContract.State,
    dispatch: (TeamScheduleContract.Action) -> Unit,
) {

    // The list state is kept here, outside the LazyColumn, because the calendar button below reads
    // firstVisibleItemIndex from it.
    val scrollState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // An error message takes precedence: while it is non-null, neither the list nor the
        // calendar button is composed. The footer Column further down still is.
        state.errorMessage?.let {
            ErrorViewAlt(it) { dispatch(TeamScheduleContract.Action.Retry) }
        } ?: run {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = R.dimen.space_xxxlarge),
                state = scrollState,
            ) {
                // hideActions controls both the season picker here and the calendar button below.
                if (!state.hideActions) {
                    // The picker stays pinned to the top of the list while the items scroll
                    // beneath it.
                    stickyHeader {
                        RosterPicker(
                            state.seasonName,
                            {
                                dispatch(TeamScheduleContract.Action.SeasonPickerClicked)
                            },
                            state.shouldShowDropdown
                        )
                    }
                }

                item {
                    SydatiaAnimatedVisibility(
                        visible = state.inProgress,
                    ) {
                    }
                }
                // The empty state needs all three conditions at once. For example, an empty list
                // while inProgress is true shows no empty state, and an empty list with a null
                // message shows nothing at all.
                if (state.contentList.isEmpty() && !state.inProgress && state.emptyStateMessage != null) {
                    item {
                        // fillParentMaxHeight makes this single item as tall as the list viewport,
                        // so the empty-state icon sits in the middle of the visible area.
                        Box(
                            modifier = Modifier.fillParentMaxHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                            EmptyState(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .align(Alignment.Center),
                                iconRes = R.drawable.ic_schedule_empty,
                                iconSize = dpSize(
                                    R.dimen.schedule_empty_state_width,
                                    R.dimen.schedule_empty_state_height,
                                ),
                                titleText = state.emptyStateMessage!!,
                            )
                        }
                    }
                } else if (state.contentList.isNotEmpty()) {
                    // Items are keyed by their position in the list
                    itemsIndexed(
                        items = state.contentList,
                        key = { index, _ -> index }) { _, model ->
                        when (model) {
                            is ScheduleItemUiModel.DateHeader -> {
                                DateHeader(date = model)
                            }

                            is ScheduleItemUiModel.ScheduleGame -> GameBlock(scheduleItem = model) {
                                // Only the game's id is sent, so handling the selection depends on
                                // the store rather than on this model.
                                dispatch(TeamScheduleContract.Action.GameSelected(model.game.id))
                            }

                            else -> Logger.d("TeamScheduleScreen unknown schedule item type $model")
                        }

                    }
                }
            }

            if (!state.hideActions) {
                // The button shows only while item 0 is the first visible item. Scrolling until
                // item 1 is at the top hides it with an animation, and scrolling back shows it
                // again.
                SydatiaAnimatedVisibility(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(R.dimen.space_large),
                    visible = scrollState.firstVisibleItemIndex == 0,
                ) {
                    CalendarActionButton(
                        iconRes = R.drawable.ic_sync_calendar,
                        contentDescription = R.string.calendar_sync_dialog_title,
                    ) {
                        dispatch(TeamScheduleContract.Action.SyncCalendar)
                    }
                }
            }
        }

        // The Column is a later child of the same Box, so it is drawn on top of the list at the
        // bottom edge. It lies outside the error branch, so it appears in the error state too.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null footerAdMeta leaves the Column empty, and the list keeps the whole Box.
            if (state.footerAdMeta != null) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = R.dimen.space_large),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // dimensionResource returns Dp, and .value takes the plain dp number as a
                    // Float. The override size is therefore given in dp units, not in pixels.
                    AdBlock(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(ThemeColor.surface),
                        adMeta = state.footerAdMeta!!,
                        overrideSize = Size(
                            dimensionResource(R.dimen.schedule_footer_ad_width).value,
                            dimensionResource(R.dimen.schedule_footer_ad_height).value
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Renders one date header as a full-width row on the surface colour, with equal large padding on
 * all four sides.
 */
@Composable
fun DateHeader(date: ScheduleItemUiModel.DateHeader) {
    Row(
        modifier = Modifier
            .background(color = ThemeColor.surface)
            .padding(R.dimen.space_large, R.dimen.space_large, R.dimen.space_large, R.dimen.space_large)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the casing of the date does not
        // depend on the device language.
        SydatiaText.SubheadingPrimarySmall(text = date.displayDate.uppercase())
    }
}
