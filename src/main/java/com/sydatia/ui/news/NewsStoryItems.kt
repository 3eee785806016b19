/*
 * Builds a lazy list content block that adds one item per story body entry, keyed by its id.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.sydatia.shared.presentation.common.TextContentItem
import com.sydatia.shared.presentation.news.NewsContract

internal fun NewsStoryItems(state: NewsContract.State): LazyListScope.() -> Unit =
    {
        items(
            items = state.newsStoryBody,
            key = { it.id },
        ) { item ->
            when (item) {
                is TextContentItem.Ad -> NewsAd(item.adMeta)
                else -> Unit
            }
        }
    }
