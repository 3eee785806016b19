package com.sydatia.shared.di

import com.sydatia.shared.presentation.mediaplayer.MediaPlayerContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the phone player store. It matches the TV one except that isTvMode is false.
 */
object MobileMediaPlayerStoreDefinition : (Scope, ParametersHolder) -> MediaPlayerContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = MediaPlayerContract.Store(
        mediaRepository = scope.get(),
        errorHandler = scope.get(),
        eventBus = scope.get(),
        isTvMode = false,
        analyticsManager = scope.get(),
        stringResolver = scope.get(),
        settingsDao = scope.get(),
        fanMakerRepository = scope.get()
    )
}
