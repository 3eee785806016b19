package com.sydatia.ui.media.tabhost

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.sydatia.R
import com.sydatia.commons.rememberStateWithLifecycle
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.domain.media.model.CategoryAd
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.ui.anim.SydatiaAnimatedVisibility
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.ErrorView
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaSwipeRefresh
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.loading.HeroLoadingBlock
import com.sydatia.ui.components.loading.MediaListLoadingBlock
import com.sydatia.ui.components.themed.SydatiaText
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.MediaItemBlock
import com.sydatia.ui.home.components.YouTubeBlock
import com.sydatia.ui.media.components.SportFilter
import com.sydatia.ui.media.tabhost.navigation.MediaTabUiMapper
import com.sydatia.util.ExternalContentLauncher
import com.sydatia.util.ScrollToTopHandler
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Stateful entry point for all media list feed screens.
 *
 * Subscribes to [MediaListContract.State] and the one-shot [MediaListContract.SideEffect] stream,
 * forwarding each side effect to [onSideEffect]. Also collects [ScrollToTopHandler] events to scroll
 * the list back to the top when the active tab is tapped a second time.
 *
 * Loading, error, and content display are delegated to [MediaListContent].
 *
 * @param store [MediaListContract.Store] backing this screen.
 * @param externalContentLauncher opens external content URLs.
 * @param screenLifecycle [Lifecycle] used to scope the [LaunchedEffect] collectors.
 * @param showMediaFilter forwarded to [MediaListContent]; shows the media-type filter row.
 */
@Composable
fun MediaListScreen(
    store: MediaListContract.Store,
    externalContentLauncher: ExternalContentLauncher,
    screenLifecycle: Lifecycle,
    onSideEffect: (MediaListContract.SideEffect) -> Unit = {},
    showMediaFilter: Boolean = false,
) {
    val scope = rememberCoroutineScope()
    val viewState by store.observeState().rememberStateWithLifecycle()

    // The mapper comes from the global Koin container rather than a parameter, and is resolved
    // lazily on first use.
    val mediaTabUiMapper: MediaTabUiMapper by KoinJavaComponent.inject<MediaTabUiMapper>(MediaTabUiMapper::class.java)

    val listState = rememberLazyListState()

    // Keyed on Unit, so the collector starts once when this composable enters composition and is
    // not restarted on recomposition. A different store or lifecycle passed in later is not picked
    // up by this subscription. flowWithLifecycle collects only while the lifecycle is at least
    // STARTED, and resubscribes each time it returns there.
    LaunchedEffect(Unit) {
        store.observeSideEffect()
            .flowWithLifecycle(screenLifecycle)
            .collect { sideEffect ->
                onSideEffect(sideEffect)
            }
    }
    val scrollToTopHandler: ScrollToTopHandler by KoinJavaComponent.inject<ScrollToTopHandler>(ScrollToTopHandler::class.java)

    // Keyed on Unit for the same reason as the side-effect collector above. A false event is
    // ignored, so only true values scroll the list.
    LaunchedEffect(Unit) {
        scrollToTopHandler.observeNavigationReselectedEvents()
            .flowWithLifecycle(screenLifecycle)
            .collect { shouldScrollToTop ->
                if (shouldScrollToTop) {
                    // Index 0 is the filter row when showMediaFilter is set, otherwise the live
                    // block, so the scroll always lands on whichever of these comes first.
                    listState.animateScrollToItem(0)
                }
            }
    }

    Screen {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sport filter is shown only when a sport is selected and showSportFilter is also
            // true. Tapping it dispatches SelectSportFilter.
            viewState.selectedSport?.let { sportFilter ->
                if (viewState.showSportFilter) {
                    SportFilter(
                        modifier = Modifier.clickable(onClick = { store.dispatch(MediaListContract.Action.SelectSportFilter) }),
                        currentFilter = sportFilter,
                    )
                }
            }
            // An error message takes precedence over both the empty state and the content.
            // ErrorView returns Unit, so the elvis branch runs only when errorMessage is null.
            viewState.errorMessage?.let { errorMessage ->
                ErrorView(
                    errorMessage = errorMessage,
                    onRetry = { store.dispatch(MediaListContract.Action.RefreshContent) },
                )
            } ?: when {
                viewState.isEmptyContent -> EmptyState(
                    modifier = Modifier.fillMaxSize(),
                    iconRes = R.drawable.ic_no_content,
                    iconSize = dpSize(
                        widthRes = R.dimen.content_empty_icon_width,
                        heightRes = R.dimen.content_empty_icon_height,
                    ),
                    titleText = stringResource(id = R.string.media_feed_no_items),
                )

                else -> MediaListContent(
                    state = listState,
                    liveContent = viewState.livePreviews,
                    listContent = viewState.listContent,
                    liveContentInProgress = viewState.liveInProgress,
                    listContentInProgress = viewState.contentInProgress && !viewState.isRefreshing,
                    paginationInProgress = viewState.paginationInProgress,
                    dispatch = { action ->
                        store.dispatch(action)
                    },
                    onOpenContentUrl = { url, source ->
                        scope.launch(Dispatchers.Main) {
                            externalContentLauncher.launchExternalContent(url, source)
                        }
                    },
                    mediaTabUiMapper = mediaTabUiMapper,
                    showSportFilter = viewState.showSportFilter,
                    isRefreshing = viewState.isRefreshing,
                    showMediaFilter = showMediaFilter,
                    mediaFilter = viewState.selectedTeamMediaType?.title.orEmpty(),
                )
            }
        }
    }
}

/**
 * Renders the loading/content body for a media list screen inside a swipe-to-refresh container.
 *
 * @param state [LazyListState] owned by [MediaListScreen].
 * @param liveContent live/upcoming items shown at the top of the list.
 * @param listContent main list content (categorized or flat).
 * @param liveContentInProgress show a loading placeholder for the live section.
 * @param listContentInProgress show a loading skeleton for the main list.
 * @param paginationInProgress show the trailer at the end of the list.
 * @param dispatch forwarded [MediaListContract.Action] sink.
 * @param onOpenContentUrl callback invoked when the user opens an external content URL.
 * @param mediaTabUiMapper maps [MediaPreview] lists to [ContentItem] instances for rendering.
 */
@Composable
private fun MediaListContent(
    state: LazyListState,
    liveContent: LiveContentUiModel,
    listContent: MediaContentUiModel,
    liveContentInProgress: Boolean,
    listContentInProgress: Boolean,
    paginationInProgress: Boolean,
    dispatch: (MediaListContract.Action) -> Unit,
    onOpenContentUrl: (url: String, source: SocialMediaType) -> Unit,
    mediaTabUiMapper: MediaTabUiMapper,
    showSportFilter: Boolean,
    isRefreshing: Boolean,
    showMediaFilter: Boolean,
    mediaFilter: String,
) {
    // Screens without the sport filter are treated as a flat content stream. This decides which
    // skeleton LoadingBlocks draws.
    val isContentStream = !showSportFilter
    SydatiaSwipeRefresh(
        inProgress = isRefreshing,
        onRefresh = { dispatch(MediaListContract.Action.RefreshContent) },
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = R.dimen.space_small),
            state = state,
        ) {
            if (showMediaFilter) {
                item {
                    MediaFilterHeader(mediaFilter, dispatch)(this)
                }
            }
            // The live block is always emitted as an item, even when loading or empty. The main
            // content therefore always starts after it.
            item {
                LiveItems(
                    model = liveContent,
                    inProgress = liveContentInProgress,
                    dispatch = dispatch,
                )
            }
            if (listContentInProgress) {
                item {
                    // Category screens get the category skeleton, and content-stream screens get
                    // the flat-list skeleton.
                    LoadingBlocks(hasCategoryContent = !isContentStream)
                }
            } else {
                // Any other MediaContentUiModel variant adds nothing below the live block.
                when (listContent) {
                    is MediaContentUiModel.CategorizedList -> categoryContent(
                        liveContent = listContent,
                        dispatch = dispatch,
                    )

                    is MediaContentUiModel.FlatList -> contentStreamContent(
                        paginationInProgress = paginationInProgress,
                        mediaTabUiMapper = mediaTabUiMapper,
                        liveContent = listContent,
                        onOpenContentUrl = onOpenContentUrl,
                        onLoadNextPage = { dispatch(MediaListContract.Action.LoadNextPage) },
                        dispatch = dispatch,
                    )

                    else -> Unit
                }
            }
        }
    }
}

@Composable
internal fun LoadingBlocks(
    hasCategoryContent: Boolean,
) {
    when {
        hasCategoryContent -> {
            MediaListLoadingBlock()
        }

        else -> {
            ContentListLoadingBlock()
        }
    }
}

/** Emits one [CategoryAd] / [CategorizedMedia] item per category, with stable keys. */
internal fun LazyListScope.categoryContent(
    liveContent: MediaContentUiModel.CategorizedList,
    dispatch: (MediaListContract.Action) -> Unit,
) {
    val items = liveContent.categories
    items(
        count = items.size,
        key = { items[it].key() },
        contentType = { _ -> null },
    ) { index ->
        when (val category = items[index]) {
            is CategoryAd -> {
                AdBlock(
                    modifier = Modifier.fillMaxWidth(),
                    adMeta = category.info,
                    adLoadFailed = AdLoadFailureHandler(dispatch, category),
                )
            }

            is CategorizedMedia -> {
                CategoryRow(
                    list = category.previews,
                    title = category.title,
                    categoryId = category.id,
                    dispatch = dispatch,
                )
            }
        }
    }
}

/**
 * Emits a YouTube or media row per content item, triggers [onLoadNextPage] once the last item is
 * composed and appends a trailer while [paginationInProgress] is set.
 */
internal fun LazyListScope.contentStreamContent(
    paginationInProgress: Boolean,
    mediaTabUiMapper: MediaTabUiMapper,
    liveContent: MediaContentUiModel.FlatList,
    onOpenContentUrl: (url: String, source: SocialMediaType) -> Unit,
    onLoadNextPage: () -> Unit,
    dispatch: (MediaListContract.Action) -> Unit,
) {
    val items = mediaTabUiMapper.mapContentStreamItems(liveContent.previews)
    items(
        count = items.size,
        key = { index -> ItemIndexSelector(index, items[index]) },
        contentType = { _ -> null },
    ) { index ->
        val item: ContentItem = items[index]

        // This runs during composition, not in an effect, so LoadNextPage is dispatched every time
        // the last item is composed or recomposed, including when it scrolls back into view. The
        // store receives it more than once per page and must tolerate the repeats.
        if (index == items.lastIndex) {
            onLoadNextPage()
        }
        // This modifier is applied only in the YouTube branch. Media previews build their own
        // padding below.
        val modifier = Modifier.padding(
            null,
            R.dimen.space_large,
        )
        when (item) {
            is ContentItem.MediaPreview -> MediaItemBlock(
                modifier = (if (item.mediaType == MediaType.PODCAST) Modifier.aspectRatio(ratio = 1f) else Modifier)
                    .padding(
                        start = R.dimen.space_large,
                        end = R.dimen.space_large,
                        bottom = R.dimen.space_large,
                    ),
                mediaPreview = item,
                onClick = MediaPreviewClickHandler(dispatch, item),
            )

            is ContentItem.YouTubePreview -> YouTubeBlock(
                modifier = modifier
                    .clickable(onClick = YouTubePreviewOpener(onOpenContentUrl, item))
                    .padding(
                        bottom = R.dimen.space_large,
                    ),
                item = item,
            )

            else -> Unit
        }
    }

    // The trailer exists only while a page is loading, and disappears once paginationInProgress
    // clears.
    if (paginationInProgress) {
        item(content = ComposableSingletonsMediaListScreenKt.progressItem)
    }
}

/**
 * Hosts the live-content block.
 *
 * Crossfades between a hero loading placeholder and the current/upcoming sections,
 * each of which is shown only when it has items.
 */
@Composable
internal fun LiveItems(
    model: LiveContentUiModel,
    inProgress: Boolean,
    dispatch: (MediaListContract.Action) -> Unit,
) {
    // The crossfade keys only on inProgress. Changes to the live model while loaded are not
    // crossfaded, and only the shift between placeholder and sections is.
    Crossfade(
        targetState = inProgress,
    ) { isInProgress ->
        when {
            isInProgress -> HeroLoadingBlock()
            else -> Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each section animates out when its list is empty. With both lists empty, the
                // column takes no visible space.
                SydatiaAnimatedVisibility(
                    visible = model.current.isNotEmpty(),
                ) {
                    LiveHeroContent(model, dispatch)()
                }
                SydatiaAnimatedVisibility(
                    visible = model.upcoming.isNotEmpty(),
                ) {
                    LiveUpcomingRow(model, dispatch)()
                }
            }
        }
    }
}

/**
 * Renders one horizontally-scrolling category group: a header row followed by a [LazyRow] of
 * media tiles.
 *
 * @param list media items belonging to this category.
 * @param title display label shown in [CategoryHeader].
 * @param categoryId id sent with [MediaListContract.Action.SelectCategory] when "See all" is tapped.
 * @param dispatch forwarded [MediaListContract.Action] sink.
 */
@Composable
internal fun CategoryRow(
    list: List<MediaPreview>,
    title: String,
    categoryId: Int,
    dispatch: (MediaListContract.Action) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            bottom = R.dimen.space_medium,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryHeader(
            title = title,
            onSeeAllClick = {
                dispatch(
                    MediaListContract.Action.SelectCategory(
                        categoryId = categoryId,
                    ),
                )
            },
            showSeeAll = list.size > 3,
        )
        val spacePadding = dimensionResource(id = R.dimen.space_large)
        LazyRow(
            contentPadding = PaddingValues(
                start = spacePadding,
                end = spacePadding,
        ),) {
            items(
                count = list.size,
                key = { index -> list[index].id },
                contentType = { _ -> null },
            ) { index ->
                CategoryRowItem(list, dispatch)(this, index)
                }
        }
    }
}

/**
 * Section header shown above each [CategoryRow].
 *
 * Renders the uppercase category [title] and, when [showSeeAll] is true, a "See all" action
 * that triggers [onSeeAllClick].
 *
 * @param title display label for the category.
 * @param onSeeAllClick called when the user taps "See all".
 * @param showSeeAll whether to show the "See all" action.
 */
@Composable
private fun CategoryHeader(
    title: String,
    onSeeAllClick: () -> Unit,
    showSeeAll: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = R.dimen.space_large,
                top = R.dimen.space_medium,
                bottom = R.dimen.space_medium,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SydatiaText.SubheadingPrimary(
            modifier = Modifier.padding(
                end = R.dimen.space_medium,
            ),
            text = title.uppercase(locale = Locale.ROOT),
        )

        if (showSeeAll) {
            SydatiaText.SubheadingPrimary(
                modifier = Modifier.clickable(
                    onClick = onSeeAllClick,
                ),
                text = stringResource(id = R.string.media_feed_see_all)
                    .uppercase(locale = Locale.ROOT),
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CategoryHeader_Preview() {
    CategoryHeader(
        title = "Audio Archives",
        onSeeAllClick = {},
        showSeeAll = false,
    )
}

/**
 * Compose throws if two items in one lazy list share a key. Categories are keyed as a "category:"
 * prefix, the id, a colon and the title, and ads as an "ad:" prefix and the id. For example, title
 * "News" with id 12 gives "category:12:News", and an ad with id 12 gives "ad:12". No two entries may
 * produce the same string.
 */
internal fun MediaCategoryContent.key(): String = when (this) {
    is CategorizedMedia -> "category:$id:$title"
    is CategoryAd -> "ad:$id"
}

const val MEDIA_ITEM_WIDTH_FRACTION = 0.8f
