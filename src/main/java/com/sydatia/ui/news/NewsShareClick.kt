/*
 * Adapts dispatch into a no-argument callable that sends OnShareClicked when invoked.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.news.NewsContract

class NewsShareClick(
    private val dispatch: (NewsContract.Action) -> Unit,
) : Function0<Unit> {
    override fun invoke() = dispatch(NewsContract.Action.OnShareClicked)
}
