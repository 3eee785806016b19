/*
 * Renders a content stream screen from a store's state. The state is observed with lifecycle
 * awareness, side effects are forwarded to the caller, and a reselect of the navigation item can
 * scroll the list to the top. ContentStreamScreen draws an optional ad row, a pull-to-refresh area
 * and, when there is an error message, an error view with retry. ContentItemList shows either an
 * empty state or a lazy list made of a live hero section, the content items and a next-page
 * footer. LiveHeroBlock shows the live and upcoming games in a horizontal pager.
 */
package com.sydatia.ui.components.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sydatia.R
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.common.GameDetailHeroUiModel
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.ErrorView
import com.sydatia.ui.components.core.GameDetailHero
import com.sydatia.ui.components.core.SydatiaHorizontalPagerIndicator
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaSwipeRefresh
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor
import com.sydatia.util.ScrollToTopHandler
import org.koin.java.KoinJavaComponent

/**
 * Wires the store to the UI. The list state and the state delegate are created here and passed
 * down, so the scroll-to-top handler and the list share one scroll position. Reload and list
 * rendering go through helper objects built on the same store and delegate.
 */
@Composable
fun ContentStreamScreen(
    onOpenContent: (url: String, socialMediaType: SocialMediaType) -> Unit,
    screenLifecycle: Lifecycle,
    onSideEffect: (ContentStreamContract.SideEffect) -> Unit = {},
    store: ContentStreamContract.Store,
    shouldImplementScrollTopHandler: Boolean = false,
    liveGamesLoading: Boolean = false,
    liveGames: List<GameDetailHeroUiModel> = emptyList(),
    onLiveGameClicked: (String, String) -> Unit = { _, _ -> },
    onGameDetailHeroClicked: (String) -> Unit = {},
) {
    // Remembered, so the scroll position survives recompositions. The reselect collector scrolls
    // this same instance.
    val listState: LazyListState = rememberLazyListState()
    val stateDelegate = rememberStateWithLifecycle(store.observeState())
    val state by stateDelegate
    // inject returns a Lazy, so the handler is only resolved the first time the delegate is read.
    // That only happens inside the shouldImplementScrollTopHandler branch.
    val scrollTopHandler by KoinJavaComponent.inject<ScrollToTopHandler>(ScrollToTopHandler::class.java)

    // Keyed on Unit, so this runs once while the screen stays composed and is not restarted if
    // store or screenLifecycle change. flowWithLifecycle collects only while the lifecycle is at
    // least STARTED and stops collecting below that.
    LaunchedEffect(Unit) {
        store
            .observeSideEffect()
            .flowWithLifecycle(screenLifecycle)
            .collect { sideEffect ->
                when (sideEffect) {
                    else -> {
                        // The when has only an else branch, so every side effect reaches
                        // onSideEffect unchanged.
                        onSideEffect(sideEffect)
                    }
                }
            }
    }

    // The effect exists only when the flag is true. With the default of false, navigation
    // reselects do nothing here.
    if (shouldImplementScrollTopHandler) {
        LaunchedEffect(Unit) {
            scrollTopHandler.observeNavigationReselectedEvents()
                .flowWithLifecycle(screenLifecycle)
                .collect {
                    // Jumps to the first row without animation.
                    listState.scrollToItem(0)
                }
        }
    }

    Screen {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The ad row is only composed while adMeta is non-null. The non-null assertion below
            // relies on this check, made in the same composition.
            if (state.adMeta != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColor.primaryAlt)
                        .padding(bottom = R.dimen.space_xlarge),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The AdMetaClearer built on the state delegate is handed to AdBlock as its
                    // load-failure callback.
                    AdBlock(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.icon_sponsor_width))
                            .height(dimensionResource(R.dimen.icon_sponsor_height)),
                        adMeta = state.adMeta!!,
                        adLoadFailed = AdMetaClearer(stateDelegate),
                    )
                }
            }
            // The spinner follows isRefreshing. The refresh action checks the separate inProgress
            // flag.
            SydatiaSwipeRefresh(
                inProgress = state.isRefreshing,
                onRefresh = {
                    if (!state.inProgress) {
                        // A pull while a load is in progress is ignored. Otherwise a reload helper
                        // is built from the store and delegate and invoked at once.
                        ContentStreamScreenReload(store, stateDelegate)()
                    }
                },
            ) {
                // The helper object is constructed and immediately invoked to emit the list inside
                // the refresh container.
                ContentStreamListContent(
                    store,
                    listState,
                    onOpenContent,
                    liveGamesLoading,
                    liveGames,
                    onLiveGameClicked,
                    onGameDetailHeroClicked,
                    stateDelegate,
                )()
            }
        }
        // Emitted after the column within Screen, so the error view is added alongside the list
        // rather than replacing it. Retry uses the same inProgress guard as pull-to-refresh.
        if (state.errorMessage != null) {
            ErrorView(
                errorMessage = state.errorMessage!!,
                onRetry = {
                    if (!state.inProgress) {
                        ContentStreamScreenReload(store, stateDelegate)()
                    }
                },
            )
        }
    }
}


/**
 * Chooses between an empty state and a lazy list, based on contentItems and inProgress.
 */
@Composable
fun ContentItemList(
    listState: LazyListState,
    contentItems: List<ContentItem>,
    isLoadingNextPage: Boolean = false,
    onLoadNextPage: () -> Unit,
    onOpenContentUrl: (url: String, socialMediaType: SocialMediaType) -> Unit,
    onLaunchMedia: (articleKey: String, mediaType: MediaType) -> Unit,
    dispatch: (ContentStreamContract.Action) -> Unit,
    inProgress: Boolean,
    liveInProgress: Boolean,
    liveGames: List<GameDetailHeroUiModel>,
    onLiveGameClicked: (String, String) -> Unit,
    onGameDetailHeroClicked: (String) -> Unit,
    state: ContentStreamContract.State
) {
    val verticalPadding = Modifier.padding(vertical = R.dimen.space_large)
    // The empty state needs both conditions. For example, with no items and inProgress true, the
    // list branch still runs and shows the loading skeleton. With no items and inProgress false,
    // only the empty state is shown, and live games are not rendered at all.
    if (contentItems.isEmpty() && !inProgress) {
        EmptyState(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = R.dimen.space_xxlarge),
            iconRes = R.drawable.ic_no_content,
            iconSize = dpSize(
                R.dimen.content_empty_icon_width,
                R.dimen.content_empty_icon_height,
            ),
            titleText = stringResource(R.string.media_feed_no_items),
        )
    } else {
        LazyColumn(state = listState) {
            // Live section: a skeleton while loading, no row at all when there are no games.
            if (liveInProgress) {
                item(content = ContentStreamScreenItems.heroLoadingItem)
            } else if (liveGames.isNotEmpty()) {
                // Builds the hero renderer once per composition of the list. The item lambda then
                // calls it with the LazyItemScope.
                val liveHeroItem = ContentItemListLiveHeroItem(liveGames, onLiveGameClicked, onGameDetailHeroClicked)
                item { liveHeroItem(this) }
            }

            // Content section: while inProgress the skeleton replaces the items, even if some are
            // already loaded. Each item is keyed by its id.
            if (inProgress) {
                item(content = ContentStreamScreenItems.contentListLoadingItem)
            } else {
                val indexedItem = ContentItemListIndexedItem(
                    contentItems,
                    contentItems,
                    onLoadNextPage,
                    verticalPadding,
                    onLaunchMedia,
                    onOpenContentUrl,
                    dispatch,
                )
                // One entry per content item. Compose requires the keys to be unique within the
                // list. A stable key lets an item keep its remembered state when the list changes.
                items(
                    count = contentItems.size,
                    key = ContentItemKeyAt(ContentItemIdKey::invoke, contentItems)::invoke,
                    contentType = ContentItemListEmptyKey(contentItems)::invoke,
                ) { index -> indexedItem(this, index) }
            }

            // The next-page footer is appended after the content, so it is the last row while a
            // page loads.
            if (isLoadingNextPage) {
                item(content = ContentStreamScreenItems.loadingMoreItem)
            }
        }
    }
}

/**
 * Shows each live or upcoming game as a full-width page. Game clicks go to the two callbacks
 * through helper click objects.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LiveHeroBlock(
    modifier: Modifier = Modifier,
    liveUpcomingGames: List<GameDetailHeroUiModel>,
    onLiveGameClicked: (String, String) -> Unit,
    onGameDetailHeroClicked: (String) -> Unit,
) {
    val pagerState = rememberPagerState()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The page count follows the list size. With an empty list, no page is composed.
        HorizontalPager(
            state = pagerState,
            count = liveUpcomingGames.size,
        ) { page ->
            val game = liveUpcomingGames[page]
            // Tapping the hero opens game detail by id; a hero link passes the link and the id.
            GameDetailHero(
                modifier = Modifier.clickable(onClick = ContentStreamHeroClick(onGameDetailHeroClicked, game)),
                model = game,
                onUpcomingLinkClick = ContentStreamLiveGameClick(onLiveGameClicked, game),
            )
        }

        // With a single game there is nothing to page between, so the indicator is drawn only from
        // two games up, pinned to the bottom center of the box.
        if (liveUpcomingGames.size > 1) {
            SydatiaHorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(dimensionResource(R.dimen.space)),
            )
        }
    }

    // Placed after the box rather than inside it, so the caller's modifier does not apply to this
    // gap. It is emitted even when the list is empty.
    Spacer(modifier = Modifier.padding(bottom = R.dimen.space_large))
}
