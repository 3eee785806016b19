/*
 * Wraps dispatch into a click handler that sends OnBackClicked when invoked.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.news.NewsContract

internal fun NewsScreenBackClick(dispatch: (NewsContract.Action) -> Unit): () -> Unit =
    { dispatch(NewsContract.Action.OnBackClicked) }
