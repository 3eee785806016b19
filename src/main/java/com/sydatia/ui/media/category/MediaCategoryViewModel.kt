/*
 * Binds the media list store for the category screen and keeps a mutable selected sport id that
 * starts at 0.
 */
package com.sydatia.ui.media.category

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.medialist.MediaListContract

class MediaCategoryViewModel(
    override val store: MediaListContract.Store
) : ViewModel<MediaListContract.State, MediaListContract.Action, MediaListContract.SideEffect>() {
    var selectedSportId = 0
}
