/*
 * A callback with no arguments that sends RefreshContent to the media list store each time it is
 * called.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract

private class RefreshContentAction(
    private val store: MediaListContract.Store,
) : () -> Unit {
    override fun invoke() = store.dispatch(MediaListContract.Action.RefreshContent)
}
