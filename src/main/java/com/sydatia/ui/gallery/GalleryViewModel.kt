/*
 * Binds the shared gallery Store to the platform ViewModel base, so the fragment can obtain it and
 * exchange State, Action and SideEffect.
 */
package com.sydatia.ui.gallery

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.shared.presentation.gallery.GalleryContract.Action
import com.sydatia.shared.presentation.gallery.GalleryContract.SideEffect
import com.sydatia.shared.presentation.gallery.GalleryContract.State

class GalleryViewModel(
    override val store: GalleryContract.Store
) : ViewModel<State, Action, SideEffect>()
