package com.sydatia.shared.di

import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TV counterpart of the mobile player store. It takes the same dependencies, with isTvMode set to
 * true.
 */
object TvMediaPlayerStoreDefinition : (Scope, ParametersHolder) -> MediaPlayerContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = MediaPlayerContract.Store(
        mediaRepository = scope.get(),
        errorHandler = scope.get(),
        eventBus = scope.get(),
        isTvMode = true,
        analyticsManager = scope.get(),
        stringResolver = scope.get(),
        settingsDao = scope.get(),
        fanMakerRepository = scope.get()
    )
}
