/*
 * Exposes the store's dispatch as a plain function value and passes every action through
 * unchanged.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract

private class StoreDispatch(
    private val store: MediaListContract.Store,
) : (MediaListContract.Action) -> Unit {
    override fun invoke(action: MediaListContract.Action) = store.dispatch(action)
}
