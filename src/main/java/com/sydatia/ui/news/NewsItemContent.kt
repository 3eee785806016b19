/*
 * Renders one row of a lazy list: the preview at the given index on a surface background,
 * clickable to dispatch its related-story action, followed by a divider.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.sydatia.R
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.news.NewsContract
import com.sydatia.ui.components.core.NewsPreview
import com.sydatia.ui.components.core.SydatiaDivider
import com.sydatia.ui.extensions.padding
import com.sydatia.ui.theme.ThemeColor

class NewsItemContent(
    private val items: List<NewsPreviewUiModel>,
    private val dispatch: (NewsContract.Action) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws
        // IndexOutOfBoundsException, so the list's item count has to match items.
        val item = items[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NewsPreview(
                modifier = Modifier
                    .background(ThemeColor.surface)
                    .clickable(onClick = NewsItemClick(dispatch, item))
                    .padding(R.dimen.space),
                story = item,
                false,
            )
            SydatiaDivider()
        }
    }
}
