/*
 * Renders one entry of the content stream's lazy list by index. It looks up the item, asks for the
 * next page when the index is the last one in contentItems, and picks a block composable by the
 * item's subtype. Each block gets the shared padding modifier and a small callable object that
 * routes clicks to the media launcher, the URL opener or store dispatch. Spacers frame each entry:
 * an extra one before the first item, and a large gap after every item.
 */
package com.sydatia.ui.components.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import co.touchlab.kermit.Logger
import com.sydatia.R
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.domain.contentstream.model.ContentItem
import com.sydatia.shared.presentation.content.ContentStreamContract
import com.sydatia.ui.components.core.AdBlock
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.home.components.InstagramBlock
import com.sydatia.ui.home.components.MediaItemBlock
import com.sydatia.ui.home.components.PhotoGalleryBlock
import com.sydatia.ui.home.components.StoryBlock
import com.sydatia.ui.home.components.TweetBlock
import com.sydatia.ui.home.components.YouTubeBlock

/**
 * invoke takes the LazyItemScope of the calling lazy item, because animateItemPlacement is only
 * reachable inside that scope.
 */
class ContentItemListIndexedItem(
    private val items: List<ContentItem>,
    private val contentItems: List<ContentItem>,
    private val onLoadNextPage: () -> Unit,
    private val paddingModifier: Modifier,
    private val onLaunchMedia: (String, MediaType) -> Unit,
    private val onOpenContentUrl: (String, SocialMediaType) -> Unit,
    private val dispatch: (ContentStreamContract.Action)-> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index falls outside items.
        val contentItem = items[index]

        // Reaching the last loaded item requests the next page.
        if (index == contentItems.lastIndex) {
            // This runs during composition, so it fires again each time the last item recomposes,
            // not just once.
            onLoadNextPage.invoke()
        }

        // The first item gets an extra spacer above it, sized from space_medium through the
        // project's padding extension.
        if(index == 0) {
            Spacer(
                modifier = Modifier.padding(null, null, null, R.dimen.space_medium)
            )
        }

        // Any subtype not matched here falls through to the else branch.
        when (contentItem) {
            is ContentItem.MediaPreview -> MediaItemBlock(
                with(scope) { paddingModifier.animateItemPlacement() },
                contentItem,
                remember(onLaunchMedia) { ContentItemListMediaLauncher(onLaunchMedia) }::invoke
            )
            is ContentItem.StoryPreview -> StoryBlock(
                paddingModifier,
                contentItem,
                ContentItemListNewsClick(
                    dispatch,
                    contentItem
                )::invoke
            )
            is ContentItem.YouTubePreview -> YouTubeBlock(
                paddingModifier.clickable(onClick = ContentItemListYouTubeOpen(onOpenContentUrl, contentItem)::invoke),
                contentItem
            )
            is ContentItem.GalleryPreview -> PhotoGalleryBlock(
                paddingModifier,
                contentItem,
                ContentItemListGalleryClick(
                    dispatch,
                    contentItem
                )::invoke
            )
            is ContentItem.InstagramPreview -> InstagramBlock(
                paddingModifier,
                contentItem,
                remember(onOpenContentUrl) { ContentItemListInstagramOpen(onOpenContentUrl) }::invoke
            )
            is ContentItem.TweetPreview -> TweetBlock(
                paddingModifier,
                contentItem,
                remember(onOpenContentUrl) { ContentItemListTwitterOpen(onOpenContentUrl) }::invoke
            )
            is ContentItem.Ad -> AdBlock(
                modifier = paddingModifier.fillMaxWidth(),
                adMeta = contentItem.adMeta,
                adLoadFailed = ContentItemListAdLoadFailed(dispatch, contentItem)::invoke
            )
            else -> Logger.w("Not rendering content item $contentItem in content stream")
        }

        // Every entry, including skipped ones, ends with a space_large gap.
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.space_large)
            )
        )
    }
}
