/*
 * Renders the attractions screen from a TicketMasterAttractionContract state: a toolbar on top,
 * then a loading block, an empty state or a scrollable list of attraction blocks, chosen from the
 * state's flags. Each block forwards clicks through dispatch as an AttractionClicked action
 * carrying the attraction id, and can overlay a count of upcoming events read from an optional map
 * in the state. The preview feeds the screen a finished state with two attractions.
 */
package com.sydatia.ui.ticketmaster.attraction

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
import androidx.compose.ui.tooling.preview.Preview

import com.sydatia.R
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction
import com.sydatia.shared.presentation.ticketmaster.attraction.TicketMasterAttractionContract
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.BaseContentBlock
import com.sydatia.ui.theme.ThemeColor

/**
 * Display list of available attractions
 */
@Composable
fun TicketMasterAttractionsScreen(
    state: TicketMasterAttractionContract.State,
    dispatch: (TicketMasterAttractionContract.Action) -> Unit,
    onNavigateBack: (() -> Unit)? = null
) {

    Screen {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar.Image(onBackClick = onNavigateBack)

            // The branch order matters: inProgress is checked first, so the loading block shows
            // even when attractions already holds items, and the empty state appears only once
            // loading has finished.
            when {
                state.inProgress -> {
                    ContentListLoadingBlock()
                }
                state.attractions.isEmpty() -> {
                    EmptyAttractionsList()
                }
                else -> {
                    AttractionsList(state, dispatch)
                }
            }

        }

    }

}

/**
 * Show empty attractions list screen (no list items available)
 */
@Composable
fun EmptyAttractionsList() {
    // The empty state fills the available space below the toolbar, with top padding, and sizes its
    // icon from a width and a height dimension resource.
    EmptyState(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = R.dimen.space_medium),
        iconRes = R.drawable.ic_no_content,
        iconSize = dpSize(R.dimen.content_empty_icon_width, R.dimen.content_empty_icon_height),
        titleText = stringResource(R.string.media_feed_no_items)
    )
}

/**
 * Show attractions list
 */
@Composable
fun AttractionsList(
    state: TicketMasterAttractionContract.State,
    dispatch: (TicketMasterAttractionContract.Action) -> Unit
) {
    // verticalScroll with a remembered scroll state keeps the scroll position across
    // recompositions; unlike a lazy list, a plain Column composes every attraction at once.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // withIndex supplies each item's position so that only the first item gets an extra
        // leading gap; every item is followed by its own trailing spacer.
        state.attractions.withIndex().forEach { (index, attraction) ->
            if (index == 0) {
                // A spacer with only bottom padding of space_medium adds a gap between the toolbar
                // and the first block.
                Spacer(modifier = Modifier.padding(bottom = R.dimen.space_medium))
            }

            // Each block is clickable and passes its attraction id to dispatch; what happens next
            // depends on whoever handles the action.
            BaseContentBlock(
                modifier = Modifier
                    .padding(vertical = R.dimen.space_large)
                    .clickable { dispatch(TicketMasterAttractionContract.Action.AttractionClicked(attraction.id)) },
                previewContent = attraction,
                contentOverlay = {
                    /** show the number upcoming events for this attraction */
                    state.upcomingEventsMap?.let { map ->
                        val upcomingEvents = map[attraction.id] ?: 0

                        // The overlay draws nothing when upcomingEventsMap is null, and an
                        // attraction missing from the map counts as 0. A count of 1 picks the
                        // singular label, while 0 or 3 pick the plural one.
                        val upcomingEventsLabel = if (upcomingEvents == 1) {
                            stringResource(R.string.upcoming_events_singular)
                        } else {
                            stringResource(R.string.upcoming_events_plural)
                        }

                        // The text joins the count and the label with a space, so a count of 3
                        // reads as "3" followed by the plural label.
                        SydatiaText.HeadingH3(
                            text = "$upcomingEvents $upcomingEventsLabel",
                            color = ThemeColor.onDark
                        )
                    }
                }
            )

            // This spacer resolves its height with dimensionResource, whereas the modifiers above
            // pass resource ids to the project's padding extension.
            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.space_large)))

        }
    }
}

@Preview
@Composable
fun TicketMasterAttractionsScreen_Preview() {
    // The preview leaves onNavigateBack at its null default and uses a no-op dispatch. Because
    // inProgress is false and the list is non-empty, the list branch is rendered.
    TicketMasterAttractionsScreen(
        state = TicketMasterAttractionContract.State(
            inProgress = false,
            attractions = listOf(
                TicketMasterAttraction(
                    "123",
                    4,
                    "https://s1.ticketm.net/dam/a/4b7/5cca31f9-5c90-44f8-9270-a586eda974b7_66191_RETINA_PORTRAIT_3_2.jpg",
                    null,
                    "",
                    "Attraction Title",
                    ""
                ),
                TicketMasterAttraction(
                    "123",
                    4,
                    "https://s1.ticketm.net/dam/a/4b7/5cca31f9-5c90-44f8-9270-a586eda974b7_66191_RETINA_PORTRAIT_3_2.jpg",
                    null,
                    "",
                    "Attraction Title 2",
                    ""
                )
            )
        ), dispatch = {}
    )
}
