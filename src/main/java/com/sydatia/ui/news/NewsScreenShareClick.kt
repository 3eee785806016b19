/*
 * Wraps dispatch into a click handler that sends OnShareClicked when invoked.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.news.NewsContract

internal fun NewsScreenShareClick(dispatch: (NewsContract.Action) -> Unit): () -> Unit =
    { dispatch(NewsContract.Action.OnShareClicked) }
