/*
 * Builds the media list store for Koin: the screen args come from the caller's first factory
 * parameter, and every other dependency is resolved from the requesting scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.MediaListContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaListStoreFactory : (Scope, ParametersHolder) -> MediaListContract.Store {
    /**
     * If the caller passes no parameters, first() throws NoSuchElementException; if the first
     * parameter is not MediaListContract.Args, the cast fails before any store exists.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): MediaListContract.Store =
        MediaListContract.Store(
            // The screen args are passed as the first factory parameter.
            args             = params.values.first() as MediaListContract.Args,
            mediaRepository  = scope.get(),
            errorHandler     = scope.get(),
            configRepository = scope.get(),
            uiMapper         = scope.get(),
            stringResolver   = scope.get(),
            bus         = scope.get(),
            analyticsManager = scope.get(),
        )
}
