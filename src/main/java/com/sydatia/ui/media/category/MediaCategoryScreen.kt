/*
 * Renders a media category page from a MediaListContract.State snapshot and sends every user
 * interaction back through dispatch as a MediaListContract.Action. MediaCategoryScreen works out
 * the loading flag and the toolbar title, then hands off to MediaCategoryContent, which picks the
 * preview list. MediaCategoryItems lays that list out as a keyed lazy column, and
 * MediaCategoryEmptyState is shown when there is nothing to display. The upcoming-live category id
 * changes three things along this path: loading also waits on live data, the title is a fixed
 * string, and the list comes from state.livePreviews.upcoming instead of state.listContent.
 */
package com.sydatia.ui.media.category

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.sydatia.R
import com.sydatia.shared.domain.media.MediaRepository
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.ui.components.core.EmptyState
import com.sydatia.ui.components.core.Screen
import com.sydatia.ui.components.core.SydatiaSwipeRefresh
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.toolbar.Toolbar
import com.sydatia.ui.extensions.dpSize
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.media.components.MediaFeedBlock
import com.sydatia.ui.media.components.SportFilter

@Composable
fun MediaCategoryScreen(
    state: MediaListContract.State,
    categoryId: Int,
    dispatch: (MediaListContract.Action) -> Unit
) {
    // Category 1001 is the upcoming live feed
    val isLoading =
        when {
            // The upcoming-live category draws its list from live previews, so it counts as
            // loading while either live or content loading runs; other categories wait only on
            // content.
            categoryId == MediaRepository.UPCOMING_LIVE_CATEGORY_ID -> state.liveInProgress || state.contentInProgress
            else -> state.contentInProgress
        }

    val toolbarTitle =
        when {
            // The upcoming-live feed uses a fixed localized title instead of the title held in
            // state.
            categoryId == MediaRepository.UPCOMING_LIVE_CATEGORY_ID -> stringResource(R.string.media_feed_upcoming_live)
            else -> state.toolbarTitle
        }

    Screen {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Toolbar.SmallText(
                title = toolbarTitle,
                onBackClick = { dispatch(MediaListContract.Action.OnBackPress) }
            )

            // Copying the value into a local lets the null check below smart-cast it to non-null
            // for SportFilter.
            val selectedSportFilter = state.selectedSport
            // The filter row needs both a selected sport and the showSportFilter flag; tapping it
            // dispatches SelectSportFilter without naming a sport.
            if (selectedSportFilter != null && state.showSportFilter) {
                SportFilter(
                    currentFilter = selectedSportFilter,
                    modifier =
                        Modifier.clickable {
                            dispatch(MediaListContract.Action.SelectSportFilter)
                        }
                )
            }

            // Crossfade animates between the skeleton block and the content whenever isLoading
            // changes.
            Crossfade(isLoading) { loading ->
                if (loading) {
                    ContentListLoadingBlock()
                } else {
                    // Pull-to-refresh dispatches RefreshContent, which drives the loading flags
                    // that switch the Crossfade back to the skeleton.
                    SydatiaSwipeRefresh(
                        isLoading,
                        onRefresh = { dispatch(MediaListContract.Action.RefreshContent) }
                    ) {
                        MediaCategoryContent(
                            categoryId = categoryId,
                            upcomingPreviews = state.livePreviews.upcoming,
                            mediaContent = state.listContent,
                            dispatch = dispatch
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MediaCategoryContent(
    categoryId: Int,
    upcomingPreviews: List<MediaPreview>,
    mediaContent: MediaContentUiModel,
    dispatch: (MediaListContract.Action) -> Unit
) {
    when {
        // This check comes first, so the upcoming-live category shows upcomingPreviews even when
        // mediaContent is a FlatList.
        categoryId == MediaRepository.UPCOMING_LIVE_CATEGORY_ID -> {
            MediaCategoryItems(
                previews = upcomingPreviews,
                dispatch = dispatch
            )
        }
        // Any MediaContentUiModel variant other than FlatList falls through to the empty state.
        mediaContent is MediaContentUiModel.FlatList -> {
            MediaCategoryItems(
                previews = mediaContent.previews,
                dispatch = dispatch
            )
        }
        else -> {
            MediaCategoryEmptyState()
        }
    }
}

@Composable
fun MediaCategoryItems(
    previews: List<MediaPreview>,
    dispatch: (MediaListContract.Action) -> Unit
) {
    // An empty preview list shows the same empty state as an unsupported content type.
    if (previews.isNotEmpty()) {
        LazyColumn(
            contentPadding = PaddingValues(top = dimensionResource(id = R.dimen.space_large)),
            modifier = Modifier.padding(horizontal = R.dimen.space_medium)
        ) {
            // Keying rows by preview id keeps each row's state tied to its preview across
            // refreshes and reorders. Ids must be unique, because LazyColumn throws on duplicate
            // keys.
            items(
                items = previews,
                key = { it.id }
            ) { preview ->
                MediaFeedBlock(
                    mediaPreview = preview,
                    modifier =
                        Modifier.clickable {
                            // The action carries the tapped preview's id, media type and lean
                            // stream URL.
                            dispatch(
                                MediaListContract.Action.MediaClicked(
                                    mediaId = preview.id,
                                    mediaType = preview.mediaType,
                                    leanStreamUrl = preview.leanStreamUrl
                                )
                            )
                        }
                )
                // This spacer after each block, together with the top content padding, gives an
                // equal large gap above the first item and between items.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.space_large)))
            }
        }
    } else {
        MediaCategoryEmptyState()
    }
}

@Composable
fun MediaCategoryEmptyState() {
    // fillMaxSize with verticalScroll lets the empty state fill the page and still take vertical
    // drags, as it does inside SydatiaSwipeRefresh.
    EmptyState(
        titleText = stringResource(id = R.string.media_details_no_content),
        iconRes = R.drawable.ic_category_empty,
        iconSize = dpSize(R.dimen.media_category_empty_width, R.dimen.media_category_empty_height),
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
    )
}
