package com.sydatia.shared.presentation.mediaplayer

// Clears the pending external link and keeps the rest of the state
object ResetState : (MediaPlayerContract.State) -> MediaPlayerContract.State {

    /**
     * Returns a copy, so the state passed in is left unchanged.
     */
    override fun invoke(state: MediaPlayerContract.State) =
        state.copy(externalLink = null)
}
