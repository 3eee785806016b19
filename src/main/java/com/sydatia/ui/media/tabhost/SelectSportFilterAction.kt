/*
 * A callback with no arguments that sends SelectSportFilter to the media list store each time it
 * is invoked.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.presentation.medialist.MediaListContract

private class SelectSportFilterAction(
    private val store: MediaListContract.Store,
) : () -> Unit {
    override fun invoke() = store.dispatch(MediaListContract.Action.SelectSportFilter)
}
