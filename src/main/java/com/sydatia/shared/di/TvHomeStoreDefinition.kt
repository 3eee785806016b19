/*
 * Creates the TV home store for Koin, pulling the media repository, error handler, UI mapper,
 * event bus and string resolver from the scope by type; parameters go unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.tv.main.TvHomeContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvHomeStoreDefinition : (Scope, ParametersHolder) -> TvHomeContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = TvHomeContract.Store(
        mediaRepository = scope.get(),
        errorHandler = scope.get(),
        uiMapper = scope.get(),
        bus = scope.get(),
        stringResolver = scope.get()
    )
}
