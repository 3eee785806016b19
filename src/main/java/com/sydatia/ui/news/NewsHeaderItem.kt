/*
 * Renders the story header inside a lazy list item, passing the state's story title and captions
 * to NewsHeader.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sydatia.shared.presentation.news.NewsContract

@Composable
internal fun LazyItemScope.NewsHeaderItem(state: NewsContract.State) {
    NewsHeader(
        title = state.storyTitle,
        captions = state.storyCaptions,
    )
}
