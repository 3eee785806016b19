/*
 * Binds one news preview to the dispatcher; invoking this no-argument callable sends
 * OnRelatedStoryClicked with that preview's id.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.news.NewsContract

class NewsItemClick(
    private val dispatch: (NewsContract.Action) -> Unit,
    private val model: NewsPreviewUiModel,
) : Function0<Unit> {
    override fun invoke() = dispatch(NewsContract.Action.OnRelatedStoryClicked(model.id))
}
