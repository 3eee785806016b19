package com.sydatia.ui.components.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sydatia.ui.components.core.ProgressMask
import com.sydatia.ui.components.loading.ContentListLoadingBlock
import com.sydatia.ui.components.loading.HeroLoadingBlock

// Shared composable item contents used by the content stream list.
@OptIn(ExperimentalFoundationApi::class)
internal object ContentStreamScreenItems {

    // Loading placeholder for the hero item.
    internal val heroLoadingItem: @Composable LazyItemScope.() -> Unit = {
        HeroLoadingBlock(Modifier.animateItemPlacement())
    }

    // Loading placeholder for the content list.
    internal val contentListLoadingItem: @Composable LazyItemScope.() -> Unit = {
        ContentListLoadingBlock(Modifier.animateItemPlacement())
    }

    // Progress indicator shown while more content is loading.
    internal val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        ProgressMask()
    }
}
