/*
 * Turns a media player state into one scrolling list and sends related-media taps back as actions
 * through dispatch. When the state has media, the list starts with its title block. Below that
 * comes either a centred spinner while related content loads, or one summary per related item. The
 * composable keeps no state of its own apart from a remembered click handler per row.
 */
package com.sydatia.ui.media.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import com.sydatia.ui.components.loading.ListItemLoadingBlock
import com.sydatia.ui.components.media.MediaSummary
import com.sydatia.ui.media.player.MediaPlayerTitleContainer

@Composable
fun RelatedMediaList(
    state: MediaPlayerContract.State,
    dispatch: (MediaPlayerContract.Action) -> Unit
) {
    // The 56.dp bottom content padding lets the last row scroll up past that much space at the end
    // of the list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 56.dp)
    ) {
        // The title item is added only when media is set, and the !! depends on that check.
        if (state.media != null) {
            item {
                MediaPlayerTitleContainer(
                    state.media!!,
                    dispatch
                )
            }
        }

        // Loading takes precedence, so related items are hidden while loading even if some are
        // present. When loading has finished and the list is empty, nothing is shown below the
        // title.
        if (state.isLoadingRelatedContent) {
            item {
                // fillMaxWidth followed by wrapContentWidth centres the spinner horizontally in
                // the row.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxWidth().wrapContentWidth()
                )
            }
        } else if (state.relatedMedia.isNotEmpty()) {
            // Rows are keyed by id so they keep their identity when the list changes, and
            // LazyColumn requires every key to be unique.
            items(
                items = state.relatedMedia,
                key = { media -> media.id }
            ) { media ->
                val handleMediaClicked = remember(dispatch) {
                    { media: MediaPreview ->
                        dispatch(
                            MediaPlayerContract.Action.RelatedMediaClicked(
                                id = media.id,
                                mediaType = media.mediaType
                            )
                        )
                    }
                }
                // The remembered handler reads the id and type from the model that MediaSummary
                // passes to onClick, not from this row's captured item.
                MediaSummary(
                    model = media,
                    onClick = handleMediaClicked
                )
            }
        }
    }
}

private val loadingItem: @Composable LazyItemScope.() -> Unit = {
    ListItemLoadingBlock()
}
