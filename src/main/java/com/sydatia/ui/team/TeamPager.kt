/*
 * Renders a horizontal pager with one page per tab, choosing each page's screen from that tab's
 * route and wiring it to the matching store in TeamViewStores. Every screen receives the same
 * screen lifecycle, and each sends its side effects to the caller's callback for its own contract.
 * Requests to open external content run in a coroutine scope tied to this composable. A route with
 * no case here shows an empty page.
 */
package com.sydatia.ui.team

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.roster.list.RosterContract
import com.sydatia.shared.presentation.team.schedule.TeamScheduleContract
import com.sydatia.ui.components.content.ContentStreamScreen
import com.sydatia.ui.components.navigation.model.TabItem
import com.sydatia.ui.media.tabhost.MediaListScreen
import com.sydatia.ui.roster.RosterScreen
import com.sydatia.ui.team.model.TeamViewStores
import com.sydatia.ui.team.navigation.TeamTabRoute
import com.sydatia.ui.team.schedule.TeamScheduleScreen
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.util.ExternalContentLauncher
import kotlinx.coroutines.launch

@Composable
fun TeamPager(
    stores: TeamViewStores,
    pagerState: PagerState,
    tabs: List<TabItem<TeamTabRoute>>,
    externalContentLauncher: ExternalContentLauncher,
    onContentStreamSideEffect: (ContentStreamContract.SideEffect) -> Unit,
    onMediaListSideEffect: (MediaListContract.SideEffect) -> Unit,
    onScheduleSideEffect: (TeamScheduleContract.SideEffect) -> Unit,
    onRosterSideEffect: (RosterContract.SideEffect) -> Unit,
    screenLifecycle: Lifecycle,
    sportId: Int,
) {
    // The scope is remembered across recompositions and is cancelled when TeamPager leaves
    // composition, which also cancels any content launch still running.
    val coroutineScope = rememberCoroutineScope()

    // The page count comes from tabs, so each page index passed in is a valid position in tabs;
    // pagerState should be read with the same tab list in mind.
    HorizontalPager(
        count = tabs.size,
        state = pagerState,
        modifier = Modifier.background(ThemeColor.surface),
    ) { page ->
        when (tabs[page].route) {
            TeamTabRoute.HOME -> {
                val contentStreamStore: ContentStreamContract.Store = stores.contentStreamStore
                ContentStreamScreen(
                    onOpenContent = { url, componentType ->
                        coroutineScope.launch {
                            // This runs in the remembered scope, so the click callback returns
                            // without waiting for the launch to finish.
                            externalContentLauncher.launchExternalContent(url, componentType)
                        }
                    },
                    screenLifecycle = screenLifecycle,
                    onSideEffect = onContentStreamSideEffect,
                    store = contentStreamStore,
                )
            }

            TeamTabRoute.SCHEDULE -> {
                // The schedule store is nullable, so a SCHEDULE tab must only be present when the
                // store exists, or this throws a NullPointerException.
                val teamScheduleStore: TeamScheduleContract.Store = stores.teamScheduleStore!!
                TeamScheduleScreen(
                    store = teamScheduleStore,
                    onSideEffect = onScheduleSideEffect,
                    screenLifecycle = screenLifecycle,
                )
            }

            TeamTabRoute.ROSTER -> {
                // The same rule applies here: a ROSTER tab requires a non-null roster store.
                val rosterStore: RosterContract.Store = stores.rosterStore!!
                RosterScreen(
                    store = rosterStore,
                    dispatch = rosterStore::dispatch,
                    onSideEffect = onRosterSideEffect,
                    screenLifecycle = screenLifecycle,
                )
            }

            TeamTabRoute.MEDIA -> {
                MediaListScreen(
                    store = stores.mediaStore,
                    externalContentLauncher = externalContentLauncher,
                    screenLifecycle = screenLifecycle,
                    onSideEffect = onMediaListSideEffect,
                )
            }

            else -> {}
        }
    }
}
