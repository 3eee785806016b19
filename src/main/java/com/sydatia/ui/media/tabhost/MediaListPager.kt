/*
 * Shows one media list screen per tab in a horizontal pager that the user cannot swipe, so pages
 * change only through the pager state. Each page looks up the store for its tab's media type and
 * passes it, with the shared dependencies, to MediaListScreen.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.mediatab.model.MediaTabUiModel
import com.sydatia.util.ExternalContentLauncher

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MediaListPager(
    pagerState: PagerState,
    tabs: List<MediaTabUiModel>,
    externalContentLauncher: ExternalContentLauncher,
    onSideEffect: (MediaListContract.SideEffect) -> Unit,
    screenLifecycle: Lifecycle,
    stores: Map<MediaType, MediaListContract.Store>,
) {
    // The page count comes from the tab list, so page index N always renders tabs[N].
    HorizontalPager(
        count = tabs.size,
        state = pagerState,
        userScrollEnabled = false,
    ) { page ->
        val type = tabs[page].mediaType
        // A map lookup, so a media type with no store gives null instead of throwing.
        val store = stores[type]
        // Without a store the page stays empty but still takes up its slot in the pager.
        if (store != null) {
            // Every page shares the same launcher, lifecycle and side-effect handler.
            MediaListScreen(
                store = store,
                externalContentLauncher = externalContentLauncher,
                screenLifecycle = screenLifecycle,
                onSideEffect = onSideEffect,
            )
        }
    }
}
