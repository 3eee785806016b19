/*
 * Koin factory function that resolves a GalleryContract.Store from the calling scope and wraps it
 * in a new GalleryViewModel, ignoring any parameters passed in.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.ui.gallery.GalleryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GalleryViewModelDefinition : Function2<Scope, ParametersHolder, GalleryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GalleryViewModel {
        val store = scope.get<GalleryContract.Store>()
        return GalleryViewModel(store)
    }
}
