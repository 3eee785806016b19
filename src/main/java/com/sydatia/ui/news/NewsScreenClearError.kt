/*
 * Builds a no-argument callback that dispatches ClearError each time it runs.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.news.NewsContract

internal fun NewsScreenClearError(dispatch: (NewsContract.Action) -> Unit): () -> Unit =
    { dispatch(NewsContract.Action.ClearError) }
