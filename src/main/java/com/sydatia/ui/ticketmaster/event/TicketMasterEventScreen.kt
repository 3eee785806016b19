/*
 * Renders the event list screen from a contract State: a toolbar with a back action, then one of
 * three bodies chosen from the state. The bodies are a loading placeholder, an empty message, or a
 * scrollable list of event blocks. Tapping a block sends EventClicked with that event's id through
 * dispatch. Apart from the remembered scroll position, the screen keeps no state of its own.
 */
package com.sydatia.ui.ticketmaster.event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.sydatia.R
import com.sydatia.shared.presentation.ticketmaster.event.TicketMasterEventContract
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.BaseContentBlock

@Composable
fun TicketMasterEventScreen(
    state: TicketMasterEventContract.State,
    dispatch: (TicketMasterEventContract.Action) -> Unit,
    onNavigateBack: (() -> Unit)? = null
) {
    Screen {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Toolbar.Image(onBackClick = onNavigateBack)
            // The branches are checked in order, so while inProgress is true the loading block
            // shows even if events already holds items. The empty message appears only once
            // loading has finished.
            when {
                state.inProgress -> {
                    ContentListLoadingBlock()
                }
                state.events.isEmpty() -> {
                    EmptyEventsList()
                }
                else -> {
                    EventsList(
                        state = state,
                        dispatch = dispatch
                    )
                }
            }
        }
    }
}

@Composable
fun EventsList(
    state: TicketMasterEventContract.State,
    dispatch: (TicketMasterEventContract.Action) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The index check puts an extra medium gap above the first item only.
        state.events.forEachIndexed { index, event ->
            if (index == 0) {
                Spacer(modifier = Modifier.padding(bottom = R.dimen.space_medium))
            }

            // Only the event id goes into the action, so whatever handles it must look the event
            // up again by that id.
            BaseContentBlock(
                previewContent = event,
                modifier = Modifier
                    .padding(vertical = R.dimen.space_large)
                    .clickable(
                        onClick = {
                            dispatch(TicketMasterEventContract.Action.EventClicked(event.id))
                        }
                    )
            )

            // This large spacer follows every item, including the last, so the list also ends with
            // a trailing gap.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_large)))
        }
    }
}

@Composable
fun EmptyEventsList() {
    // The empty state fills the available size and reuses the media feed's no-items text.
    EmptyState(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = R.dimen.space_medium),
        iconRes = R.drawable.ic_no_content,
        iconSize = dpSize(R.dimen.content_empty_icon_width, R.dimen.content_empty_icon_height),
        titleText = stringResource(R.string.media_feed_no_items),
    )
}
