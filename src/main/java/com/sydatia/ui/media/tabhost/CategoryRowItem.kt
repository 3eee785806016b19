/*
 * Renders one entry of a lazy media row. It looks up the preview at the given index, draws it as a
 * MediaFeedBlock sized against the lazy parent, and wires a click that dispatches that preview
 * through MediaClickAction. A trailing spacer follows each block.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.sydatia.R
import com.sydatia.shared.domain.media.model.MediaPreview
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.media.components.MediaFeedBlock

internal class CategoryRowItem(
    private val items: List<MediaPreview>,
    private val dispatch: (MediaListContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, so the lazy list has to be sized from this same list or
        // this line throws.
        val item = items[index]
        MediaFeedBlock(
            modifier =
                with(scope) {
                    // The width is 80% of the lazy parent, so a 400dp-wide parent gives a 320dp
                    // block.
                    Modifier
                        .fillParentMaxWidth(0.8f)
                        .height(dimensionResource(id = R.dimen.media_feed_item_height))
                        .clickable(onClick = MediaClickAction(dispatch, item))
                },
            mediaPreview = item,
        )

        Spacer(
            modifier =
                Modifier.padding(
                    end = R.dimen.space_medium,
                ),
        )
    }
}
