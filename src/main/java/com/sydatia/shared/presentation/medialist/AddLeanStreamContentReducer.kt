package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.presentation.medialist.MediaListContract.State
import com.sydatia.shared.presentation.medialist.MediaListContract.Store
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel

/**
 * Replaces the list with the new content plus injected ads. It clears the loader and refresh flags.
 */
class AddLeanStreamContentReducer(
    private val store: Store,
    private val newContent: MediaContentUiModel,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contentInProgress = false,
            isRefreshing = false,
            listContent = store.uiMapper.injectMobileMediaCategoryAds(
                newContent,
                store.contentAdMeta,
            ),
        )
    }
}
