/*
 * Wraps the media tab host store in a ViewModel typed by its contract, plus a flag starting false.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.mediatab.MediaTabHostContract

class MediaTabHostViewModel(
    override val store: MediaTabHostContract.Store
) : ViewModel<MediaTabHostContract.State, MediaTabHostContract.Action, MediaTabHostContract.SideEffect>() {

    var isInitTabEventSent: Boolean = false
}
