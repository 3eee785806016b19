/*
 * Koin definition for the media player view model: its one dependency comes from the scope by
 * type, and parameters are ignored.
 */
package com.sydatia.di

import com.sydatia.ui.media.player.MediaPlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaPlayerViewModelDefinition : (Scope, ParametersHolder) -> MediaPlayerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaPlayerViewModel =
        MediaPlayerViewModel(scope.get())
}
