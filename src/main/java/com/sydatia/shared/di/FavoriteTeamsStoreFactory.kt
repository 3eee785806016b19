/*
 * Builds a FavoriteTeamsContract.Store from five dependencies taken from the Koin scope. It reads
 * no call parameters, so args is ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.more.teams.FavoriteTeamsContract

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteTeamsStoreFactory : (Scope, ParametersHolder) -> FavoriteTeamsContract.Store {
    /**
     * Each scope.get() picks its type from the named constructor argument it fills.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): FavoriteTeamsContract.Store =
        FavoriteTeamsContract.Store(
            sportRepository = scope.get(),
            configRepository = scope.get(),
            uiMapper = scope.get(),
            errorHandler = scope.get(),
            eventBus = scope.get(),
        )
}
