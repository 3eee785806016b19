/*
 * No-argument callback that dispatches LoadNextPage to the store, matching the shape of
 * onLoadNextPage.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.presentation.content.ContentStreamContract

class LoadNextPageDispatch(
    private val store: ContentStreamContract.Store
) : () -> Unit {
    override fun invoke() {
        store.dispatch(ContentStreamContract.Action.LoadNextPage)
    }
}
