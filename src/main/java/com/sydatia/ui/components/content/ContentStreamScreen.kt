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
import androidx.compose.foundation.lazy.itemsIndexed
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
 * Content feed screen. It shows an optional sponsor block, a refreshable list made of a live-games
 * section followed by feed items, and an error overlay. State comes from the store, and side
 * effects are forwarded to onSideEffect.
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
    val listState: LazyListState = rememberLazyListState()
    val state by rememberStateWithLifecycle(store.observeState())
    // Koin's inject is lazy. The handler is resolved only when it is first read, which happens
    // only inside the reselect effect, so screens that pass shouldImplementScrollTopHandler =
    // false never look it up.
    val scrollTopHandler by KoinJavaComponent.inject<ScrollToTopHandler>(ScrollToTopHandler::class.java)

    // Runs once while this composable stays in composition. flowWithLifecycle stops collecting
    // when screenLifecycle drops below STARTED and resumes when it returns. Every side effect
    // currently falls through to the else branch and goes to the caller. A branch added above it
    // would handle that effect here instead.
    LaunchedEffect(Unit) {
        store
            .observeSideEffect()
            .flowWithLifecycle(screenLifecycle)
            .collect { sideEffect ->
                when (sideEffect) {
                    else -> {
                        onSideEffect(sideEffect)
                    }
                }
            }
    }

    if (shouldImplementScrollTopHandler) {
        // The effect exists only while the flag is true. Flipping the flag at runtime starts or
        // cancels the collection.
        LaunchedEffect(Unit) {
            scrollTopHandler.observeNavigationReselectedEvents()
                .flowWithLifecycle(screenLifecycle)
                .collect {
                    // Jumps to the first item without animating, which also brings the live
                    // section back into view.
                    listState.scrollToItem(0)
                }
        }
    }

    Screen {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // adMeta is read again below. The null check here does not smart-cast that read, hence
            // the !! inside.
            if (state.adMeta != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColor.primaryAlt)
                        .padding(bottom = R.dimen.space_xlarge),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    AdBlock(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.icon_sponsor_width))
                            .height(dimensionResource(R.dimen.icon_sponsor_height)),
                        adMeta = state.adMeta!!,
                        onDismissAdClick = { state.adMeta },
                    )
                }
            }
            SydatiaSwipeRefresh(
                isRefreshing = state.isRefreshing,
                onRefresh = {
                    if (!state.inProgress) {
                        store.dispatch(ContentStreamContract.Action.Refresh)
                    }
                },
            ) {
                // The whole state is passed through along with fields taken from it, so the list
                // reads some values both ways.
                ContentItemList(
                    listState = listState,
                    contentItems = state.contentItemList,
                    isLoadingNextPage = state.isLoadingNextPage,
                    onLoadNextPage = { store.dispatch(ContentStreamContract.Action.LoadNextPage) },
                    onOpenContentUrl = onOpenContent,
                    onLaunchMedia = { articleId, mediaType ->
                        store.dispatch(ContentStreamContract.Action.LaunchMedia(articleId, mediaType))
                    },
                    dispatch = { action -> store.dispatch(action) },
                    inProgress = state.inProgress,
                    liveInProgress = liveGamesLoading,
                    liveGames = liveGames,
                    onLiveGameClicked = onLiveGameClicked,
                    onGameDetailHeroClicked = onGameDetailHeroClicked,
                    state = state
                )
            }
        }
        // ErrorView is emitted after the column inside Screen, not in place of it.
        if (state.errorMessage != null) {
            ErrorView(
                errorMessage = state.errorMessage!!,
                tryAgainAction = {
                    if (!state.inProgress) {
                        // Same guard as the swipe refresh: retry does nothing while a load is in
                        // progress.
                        store.dispatch(ContentStreamContract.Action.Refresh)
                    }
                },
            )
        }
    }
}

/**
 * Builds the feed rows. It shows either the empty state or a lazy list of the live section, the
 * content items and the paging footer, in that order. Item clicks become store actions or calls to
 * onOpenContentUrl and onLaunchMedia.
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
    // One padding modifier is shared by every content row so spacing stays uniform.
    val verticalPadding = Modifier.padding(vertical = R.dimen.space_large)
    // The empty state takes the whole screen. When there are no items and nothing is loading, the
    // live games are not shown either, even if the list is non-empty.
    if (contentItems.isEmpty() && !inProgress) {
        EmptyState(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = R.dimen.space_xxlarge),
            iconAsset = R.drawable.ic_no_content,
            iconSize = dpSize(
                R.dimen.content_empty_icon_width,
                R.dimen.content_empty_icon_height,
            ),
            message = stringResource(R.string.media_feed_no_items),
        )
    } else {
        LazyColumn(state = listState) {
            // Live section
            if (liveInProgress) {
                // The live section always comes first. It shows a skeleton while loading and adds
                // no row at all when there are no games.
                item {
                    LiveLoadingSkeleton()
                }
            } else {
                if (liveGames.isNotEmpty()) {
                    item {
                        LiveHeroBlock(
                            liveUpcomingGames = liveGames,
                            onLiveGameClicked = onLiveGameClicked,
                            onGameDetailHeroClicked = onGameDetailHeroClicked
                        )
                    }
                }
            }

            // Content/Posts section
            if (inProgress) {
                // The content skeleton is checked before the items, so while inProgress is true it
                // replaces the items even if some are already loaded.
                item {
                    ContentsLoadingSkeleton()
                }
            } else if (contentItems.isNotEmpty()) {
                // Each key is the item's type combined with its position. Because the index is
                // part of the key, inserting or removing an item changes the keys of every item
                // after it. The `when` has no else branch, so adding a ContentItem subtype will
                // not compile until it gets a key here.
                itemsIndexed(
                    items = contentItems,
                    key = { index, item ->
                        when (item) {
                            is ContentItem.Video -> ContentUiModel.Type.VIDEO + index
                            is ContentItem.Thread -> ContentUiModel.Type.THREAD + index
                            is ContentItem.Post -> ContentUiModel.Type.POST + index
                            is ContentItem.Quote -> ContentUiModel.Type.QUOTE + index
                            is ContentItem.Image -> ContentUiModel.Type.IMAGE + index
                            is ContentItem.Article -> ContentUiModel.Type.ARTICLE + index
                            is ContentItem.Link -> ContentUiModel.Type.LINK + index
                            is ContentItem.SocialCarousel -> ContentUiModel.Type.CAROUSEL + index
                        }
                    },
                    itemContent = { index, uiModelItem ->
                        if (contentItems.size - 2 == index) {
                            // Runs while the second-to-last item is composed. With 20 items it
                            // fires at index 18, so the next page is requested before the user
                            // reaches the end. With a single item the target index is -1, so no
                            // further page is requested. This runs during composition, so it runs
                            // again whenever that item is recomposed.
                            onLoadNextPage.invoke()
                        }
                        Column {
                            when (uiModelItem) {
                                is ContentItem.Post -> PostItem(
                                    modifier = verticalPadding,
                                    post = uiModelItem,
                                    onImageClicked = { imageUrl, imageId ->
                                        dispatch(
                                            ContentStreamContract.Action.OpenMediaDetail(
                                                mediaType = MediaType.IMAGE,
                                                url = imageUrl,
                                                articleId = imageId
                                            )
                                        )
                                    },
                                    onVideoClicked = { videoUrl, articleId ->
                                        onLaunchMedia(
                                            articleId,
                                            MediaType.VIDEO,
                                        )
                                    },
                                    onThumbnailClicked = { url ->
                                        onOpenContentUrl(url, uiModelItem.socialMediaType)
                                    },
                                    onPosterOptionSelected = { selectedOption, postSourceUrl ->
                                        dispatch(
                                            ContentStreamContract.Action.OnFeedOptionToggled(
                                                selectedOption = selectedOption,
                                                post = uiModelItem,
                                                postSourceUrl = postSourceUrl
                                            )
                                        )
                                    },
                                    onVideoOverlayClicked = { url, articleKey ->
                                        onLaunchMedia(
                                            articleKey,
                                            MediaType.VIDEO,
                                        )
                                    },
                                )

                                is ContentItem.Video -> VideoItem(
                                    modifier = verticalPadding,
                                    thumbnailUrl = uiModelItem.imageUrl ?: "",
                                    post = uiModelItem.post,
                                    onClick = { url ->
                                        onOpenContentUrl(url, uiModelItem.socialMediaType)
                                    },
                                    onLaunchMedia = { articleId, mediaType ->
                                        onLaunchMedia(articleId, mediaType)
                                    },
                                    onFeedOptionToggled = {
                                        dispatch(
                                            ContentStreamContract.Action.OnFeedOptionToggled(
                                                selectedOption = it,
                                                post = uiModelItem
                                            )
                                        )
                                    }
                                )

                                is ContentItem.Quote -> QuoteItem(
                                    modifier = verticalPadding,
                                    quote = uiModelItem.quote,
                                    isStatePlus = uiModelItem.isSydatiaPlus,
                                )

                                is ContentItem.Image -> ImageItem(
                                    modifier = verticalPadding,
                                    imageUrl = uiModelItem.media.url,
                                    onClick = { url ->
                                        dispatch(
                                            ContentStreamContract.Action.OpenMediaDetail(
                                                mediaType = MediaType.IMAGE,
                                                url = url,
                                                articleId = uiModelItem.articleId
                                            )
                                        )
                                    },
                                )

                                is ContentItem.Thread -> {
                                    // The row modifier and the swipe gesture let the thread pager
                                    // and the list decide together who owns horizontal drags.
                                    // Scroll toggles are reported to the store as
                                    // ThreadScrollToggled.
                                    ThreadItem(
                                        modifier = verticalPadding,
                                        modifierProvider = { rowModifier, pagerState ->
                                            rowModifier
                                                .padding(Sizes.SPACE)
                                                .horizontalSwipeEnabled(
                                                    threadItem = uiModelItem,
                                                    pagerState = pagerState
                                                )
                                        },
                                        thread = uiModelItem,
                                        onImageClicked = { imageUrl, imageId ->
                                            dispatch(
                                                ContentStreamContract.Action.OpenMediaDetail(
                                                    mediaType = MediaType.IMAGE,
                                                    url = imageUrl,
                                                    articleId = imageId
                                                )
                                            )
                                        },
                                        onVideoClicked = { videoUrl ->
                                            dispatch(
                                                ContentStreamContract.Action.OpenMediaDetail(
                                                    mediaType = MediaType.VIDEO,
                                                    url = videoUrl,
                                                    articleId = uiModelItem.articleId
                                                )
                                            )
                                        },
                                        onThumbnailClicked = { url ->
                                            onOpenContentUrl(url, uiModelItem.socialMediaType)
                                        },
                                        onPosterOptionSelected = { selectedOption, post, postSourceUrl ->
                                            dispatch(
                                                ContentStreamContract.Action
                                                    .OnFeedOptionToggled(
                                                        selectedOption = selectedOption,
                                                        post = post,
                                                        postSourceUrl = postSourceUrl
                                                    )
                                            )
                                        },
                                        onVideoOverlayClicked = { videoUrl ->
                                            dispatch(
                                                ContentStreamContract.Action.OpenMediaDetail(
                                                    mediaType = MediaType.VIDEO,
                                                    url = videoUrl,
                                                    articleId = uiModelItem.articleId
                                                )
                                            )
                                        },
                                        onScrollSwipeGesture = { scrollEnabled ->
                                            dispatch(
                                                ContentStreamContract.Action
                                                    .ThreadScrollToggled(
                                                        scrollEnabled = scrollEnabled
                                                    )
                                            )
                                        }
                                    )
                                }

                                is ContentItem.Article -> {
                                    // A sponsored article is the same ArticleItem wrapped in a
                                    // full-width tertiaryAlt background. Both branches open the
                                    // URL with the item's social media type.
                                    if (uiModelItem.isSponsoredAd) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(ThemeColor.tertiaryAlt)
                                        ) {
                                            ArticleItem(
                                                modifier = verticalPadding,
                                                articleItem = uiModelItem,
                                                onClick = { url ->
                                                    onOpenContentUrl(
                                                        url,
                                                        uiModelItem.socialMediaType,
                                                    )
                                                })
                                        }
                                    } else {
                                        ArticleItem(
                                            modifier = verticalPadding,
                                            articleItem = uiModelItem,
                                            onClick = { url ->
                                                onOpenContentUrl(
                                                    url,
                                                    uiModelItem.socialMediaType,
                                                )
                                            })
                                    }
                                }

                                is ContentItem.Link -> {
                                    LinkItem(
                                        modifier = verticalPadding,
                                        post = uiModelItem.post,
                                        onThumbnailClicked = {
                                            onOpenContentUrl(
                                                uiModelItem.url,
                                                uiModelItem.socialMediaType,
                                            )
                                        },
                                        onPosterOptionSelected = {
                                            dispatch(
                                                ContentStreamContract.Action.OnFeedOptionToggled(
                                                    selectedOption = it,
                                                    post = uiModelItem
                                                )
                                            )
                                        },
                                    )
                                }

                                is ContentItem.SocialCarousel -> {
                                    // The carousel receives dispatch directly, so its own image
                                    // actions go to the store without passing through this list.
                                    ImageCarouselItem(
                                        modifier = verticalPadding,
                                        carousel = uiModelItem,
                                        dispatch = dispatch,
                                        onPosterOptionSelected = { selectedOption, post, postSourceUrl ->
                                            dispatch(
                                                ContentStreamContract.Action
                                                    .OnFeedOptionToggled(
                                                        selectedOption = selectedOption,
                                                        post = post,
                                                        postSourceUrl = postSourceUrl
                                                    )
                                            )
                                        },
                                    )
                                }
                            }
                            // The divider sits inside the same lazy item as the row, so it moves
                            // and is keyed together with it.
                            Sydatia1pxDivider(color = ThemeColor.secondary3)
                        }
                    },
                )
            }

            // Loading next page
            if (isLoadingNextPage) {
                // The paging footer is the last row and appears only while the next page loads.
                item {
                    LoadingListItem()
                }
            }
        }
    }
}

/**
 * Pager of live and upcoming games. The list only calls it with a non-empty list, so count is at
 * least 1.
 */
@Composable
fun LiveHeroBlock(
    modifier: Modifier = Modifier,
    liveUpcomingGames: List<GameDetailHeroUiModel>,
    onLiveGameClicked: (String, String) -> Unit,
    onGameDetailHeroClicked: (String) -> Unit,
) {
    // Page position is remembered across recompositions even when the game list changes.
    val pagerState = rememberPagerState()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = pagerState,
            count = liveUpcomingGames.size,
        ) { page ->
            val game = liveUpcomingGames[page]
            // Tapping the hero opens game detail by id. The live action also passes the sport
            // name.
            GameDetailHero(
                modifier = Modifier.clickable(
                    onClick = {
                        onGameDetailHeroClicked(game.gameId.value())
                    }
                ),
                scoreModel = game,
                isLiveContent = true,
                showProgressIndicator = false,
                onLiveGameClicked = { onLiveGameClicked(game.gameId.value(), game.sportName) },
            )
        }

        // A single game gets no indicator, since there is nothing to page to.
        if (liveUpcomingGames.size > 1) {
            SydatiaHorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(dimensionResource(R.dimen.space)),
            )
        }
    }

    // The spacer is emitted after the Box, outside it, so the caller's modifier does not apply to
    // it.
    Spacer(modifier = Modifier.padding(bottom = R.dimen.space_large))
}
