package com.sydatia.ui.media.player

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract

/**
 * Binds the media player contract's state, action and side-effect types to the shared ViewModel
 * around the injected store.
 */
class MediaPlayerViewModel(
    override val store: MediaPlayerContract.Store,
) : ViewModel<
        MediaPlayerContract.State,
        MediaPlayerContract.Action,
        MediaPlayerContract.SideEffect
        >()
