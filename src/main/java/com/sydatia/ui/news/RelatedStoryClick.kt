/*
 * Click handler tied to one news preview, and invoking it dispatches OnRelatedStoryClicked with
 * that preview's id.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.news.NewsContract

internal class RelatedStoryClick(
    private val dispatch: (NewsContract.Action) -> Unit,
    private val newsItem: NewsPreviewUiModel
) : () -> Unit {
    override fun invoke() {
        dispatch(NewsContract.Action.OnRelatedStoryClicked(newsItem.id))
    }
}
