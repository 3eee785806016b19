/*
 * Renders the game detail screen from a single state object and reports user input back through
 * the dispatch callback as contract actions. While the state is in progress, a loading skeleton is
 * shown in place of the list. Otherwise a lazy list shows the hero block, a pinned tab bar and the
 * content of the selected tab. The selected tab is local UI state kept across recreation, not part
 * of the state object. An optional ad is overlaid along the bottom edge.
 */
package com.sydatia.ui.gamedetail

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.dimensionResource
import com.sydatia.R
import com.sydatia.shared.presentation.gamedetail.GameDetailContract
import com.sydatia.shared.presentation.gamedetail.model.GameDetailTabData
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.GameDetailHero
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.loading.HeroLoadingBlock
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.height
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.gamedetail.components.GameDetailTabNavigation
import com.sydatia.ui.gamedetail.history.GameHistoryContent
import com.sydatia.ui.gamedetail.info.GameInfoContent
import com.sydatia.ui.gamedetail.related.GameRelatedContent
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.ui.widget.GoogleAdView
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GameDetailScreen(
    state: GameDetailContract.State,
    dispatch: (GameDetailContract.Action) -> Unit = {},
    onAdComposed: (GoogleAdView) -> Unit
) {

    // The mapper is resolved from Koin by class, so it must be registered there or the first read
    // of the delegate fails.
    val tabUiMapper: GameDetailTabUiMapper by KoinJavaComponent.inject(GameDetailTabUiMapper::class.java)
    // The mapped tabs carry the routes that the tab bar reports back, and the selection index
    // found from them is then used to read state.tabs.
    val tabs = tabUiMapper.mapTabs(state.tabs)
    // Saved across configuration change and process recreation; starts on the first tab.
    var selectedTabIndex by rememberSaveable { mutableStateOf(0) }
    // Shared vertical spacing passed to the info and related tab content.
    val padding = Modifier.padding(vertical = R.dimen.space_large)

    // The ad column below uses align, so the content of Screen has box scope and the ad is drawn
    // over the list.
    Screen {
        Column {

            Toolbar.SmallText(
                title = state.toolbarText,
                onBackClick = { dispatch(GameDetailContract.Action.BackPressed) }
            )

            // Animates between the list and the loading skeleton whenever inProgress flips.
            Crossfade(state.inProgress) {
                if (!it) {
                    // Bottom padding gives room below the last item.
                    LazyColumn(modifier = Modifier.padding(bottom = R.dimen.space_xxlarge)) {

                        item {
                            GameDetailHero(
                                model = state.heroContent,
                                dispatch = dispatch,
                                onUpcomingLinkClick = {
                                    dispatch(GameDetailContract.Action.UpcomingLinkClicked(it))
                                }
                            )
                        }

                        // Without mapped tabs, neither the tab bar nor any tab content is added,
                        // leaving only the hero.
                        if (tabs.isNotEmpty()) {

                            // A sticky header stays pinned to the top of the list while the tab
                            // content scrolls under it.
                            stickyHeader {
                                // For example, with routes info, related and history, choosing
                                // related sets the index to 1, so state.tabs[1].data is rendered.
                                // TabSelected carries no payload, because the selection lives only
                                // in this composable.
                                GameDetailTabNavigation(
                                    tabs = tabs,
                                    onTabSelected = {
                                        selectedTabIndex = tabs.indexOfFirst { tab -> tab.route == it }
                                        dispatch(GameDetailContract.Action.TabSelected)
                                    }
                                )
                            }

                            // Guards the index read below against an empty state tab list.
                            if (state.tabs.isNotEmpty()) {
                                // These content functions are called directly in the list scope
                                // rather than inside item, so each one adds its own items to this
                                // list.
                                when (val data = state.tabs[selectedTabIndex].data) {

                                    is GameDetailTabData.GameInfoTabData ->
                                        GameInfoContent(
                                            data = data,
                                            modifier = padding,
                                            onSponsorClicked = {
                                                dispatch(GameDetailContract.Action.SponsorClicked)
                                            }
                                        )

                                    is GameDetailTabData.GameRelatedTabData ->
                                        GameRelatedContent(
                                            data = data,
                                            modifier = padding,
                                            onGalleryClicked = {
                                                dispatch(GameDetailContract.Action.GalleryClicked(it))
                                            },
                                            onStoryClicked = {
                                                dispatch(GameDetailContract.Action.StoryClicked(it))
                                            },
                                            onSponsorClicked = {
                                                dispatch(GameDetailContract.Action.SponsorClicked)
                                            }
                                        )

                                    is GameDetailTabData.GameHistoryTabData ->
                                        GameHistoryContent(
                                            history = data.opponentHistory
                                        )

                                    is GameDetailTabData.GameStatsTabData ->
                                        item { }

                                    // A tab with no data adds nothing below the tab bar.
                                    null -> {}
                                }
                            }
                        }
                    }
                } else {
                    // Shown while inProgress is true, replacing the whole list including the hero.
                    GameDetailLoading()
                }
            }
        }

        // Aligned to the bottom centre of the Screen container, so the ad stays fixed while the
        // list scrolls.
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // With no ad metadata, this column stays empty and nothing is overlaid.
            if (state.adMeta != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = R.dimen.space_large),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The null check above does not smart-cast a property read from the state
                    // object, which is why the non-null assertion is used. The override size takes
                    // the raw dp numbers of the two dimensions, so a 320dp width becomes 320f.
                    AdBlock(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(R.dimen.space_large)
                            .background(ThemeColor.surface),
                        adMeta = state.adMeta!!,
                        overrideSize = Size(
                            dimensionResource(R.dimen.schedule_footer_ad_width).value,
                            dimensionResource(R.dimen.schedule_footer_ad_height).value
                        ),
                        onGoogleAdComposed = onAdComposed
                    )
                }
            }
        }
    }
}

/**
 * Placeholder layout used during loading: a hero skeleton, a large gap, then a list skeleton,
 * matching the order of the real content.
 */
@Composable
fun GameDetailLoading() {
    Column {
        HeroLoadingBlock()
        Spacer(Modifier.height(R.dimen.space_large))
        ContentListLoadingBlock()
    }
}
