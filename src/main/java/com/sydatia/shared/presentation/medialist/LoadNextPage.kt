/*
 * Fetches the page after the given one and hands its content, its error, or both, to the store.
 */
package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.domain.base.model.Page
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.presentation.medialist.MediaListContract.Store

internal suspend fun loadNextPage(store: Store, page: Page<CategorizedMedia>) {
    // The cast throws ClassCastException unless the caller passes a non-empty page.
    val result = (page as Page.NonEmptyPage).nextPage()
    result.result?.let { nextPageContent ->
        store.onPageRetrieved(page = nextPageContent)
    }
    result.error?.let { error -> store.handleError(e = error) }
}
