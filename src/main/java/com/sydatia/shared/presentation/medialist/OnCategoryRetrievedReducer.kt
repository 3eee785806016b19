package com.sydatia.shared.presentation.medialist

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.domain.media.model.CategorizedMedia
import com.sydatia.shared.presentation.medialist.MediaListContract.State
import com.sydatia.shared.presentation.medialist.MediaListContract.Store
import com.sydatia.shared.presentation.medialist.model.MediaContentUiModel

internal class OnCategoryRetrievedReducer(
    private val mediaCategory: CategorizedMedia,
    private val store: Store,
    private val listContent: MediaContentUiModel,
) : (State) -> State {

    override fun invoke(state: State): State {
        // Shows the retrieved category with its title, and its content with ads injected. It
        // clears the loader and refresh flags.
        return state.copy(
            contentInProgress = false,
            isRefreshing = false,
            toolbarTitle = mediaCategory.title,
            // Filters are hidden for the lean stream category
            showSportFilter = mediaCategory.title != AppConstants.leanStreamCategoryTitle,
            listContent = store.uiMapper.injectMobileMediaCategoryAds(
                listContent,
                store.contentAdMeta,
            ),
        )
    }
}
