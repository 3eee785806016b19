package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.presentation.medialist.MediaListContract.State
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel

internal class SetLiveContentReducer(private val liveMediaPreviews: LiveMediaPreviews) : (State) -> State {

    override fun invoke(state: State): State {
        // Ends loading and stores current and upcoming live previews. contentInProgress is left as
        // it was.
        return state.copy(
            liveInProgress = false,
            livePreviews = LiveContentUiModel(
                current = liveMediaPreviews.current,
                upcoming = liveMediaPreviews.upcoming,
            ),
        )
    }
}
