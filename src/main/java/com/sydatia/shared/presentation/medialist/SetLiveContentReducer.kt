package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.domain.media.model.LiveMediaPreviews
import com.sydatia.shared.presentation.medialist.MediaListContract.State
import com.sydatia.shared.presentation.medialist.model.LiveContentUiModel

internal class SetLiveContentReducer(private val liveMediaPreviews: LiveMediaPreviews) : (State) -> State {

    override fun invoke(state: State): State {
        // Ends loading and stores current and upcoming live previews. shouldShowLoader is left as
        // it was.
        return state.copy(
            isLoading = false,
            liveContent = LiveContentUiModel(
                currentLive = liveMediaPreviews.current,
                upcomingLive = liveMediaPreviews.upcoming,
            ),
        )
    }
}
