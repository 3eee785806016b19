/*
 * Builds the rows of the media list's lazy column from a snapshot of screen state. It adds an
 * optional sticky filter header, then an optional live block for content streams, then either a
 * loading block or the list body. Every block sends its user actions back through the single
 * dispatch callback.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import co.touchlab.kermit.Logger
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel
import com.sydatia.ui.media.tabhost.navigation.MediaTabUiMapper

private class MediaListItems(
    private val showMediaFilter: Boolean,
    private val isContentStream: Boolean,
    private val contentInProgress: Boolean,
    private val listContent: MediaContentUiModel,
    private val dispatch: (MediaListContract.Action) -> Unit,
    private val isLoadingNextPage: Boolean,
    private val uiMapper: MediaTabUiMapper,
    private val onOpenContentUrl: (String, SocialMediaType) -> Unit,
    private val mediaFilter: String,
    private val livePreviews: LiveContentUiModel,
    private val liveInProgress: Boolean,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows appear in the order they are added, so the header always comes first and the live
        // block comes before the body.
        if (showMediaFilter) lazyColumn.stickyHeader { MediaFilterHeader(mediaFilter, dispatch)(this) }
        if (isContentStream) lazyColumn.item { LiveItemsBlock(livePreviews, liveInProgress, dispatch)(this) }
        // While content is loading, only the loading block is added, so the list body is not built
        // at the same time.
        if (contentInProgress) {
            lazyColumn.item { LoadingBlock(isContentStream)(this) }
        } else {
            // A categorized list goes to categoryContent. A flat list goes to
            // contentStreamContent, which also gets a callback that dispatches LoadNextPage for
            // paging. Any other model adds no rows and only writes a debug log.
            when (val listContent = listContent) {
                is MediaContentUiModel.CategorizedList ->
                    lazyColumn.categoryContent(listContent, dispatch)
                is MediaContentUiModel.FlatList ->
                    lazyColumn.contentStreamContent(
                        isLoadingNextPage,
                        uiMapper,
                        listContent,
                        onOpenContentUrl,
                        { dispatch(MediaListContract.Action.LoadNextPage) },
                        dispatch,
                    )
                else -> Logger.d("MediaListScreen.kt -> listContent is empty")
            }
        }
    }
}
