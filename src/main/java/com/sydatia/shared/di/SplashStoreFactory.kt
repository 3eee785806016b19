/*
 * Builds the splash store entirely from dependencies in the Koin scope; unlike the factories that
 * read screen args or a navigator, it ignores its parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.splash.SplashContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashStoreFactory : (Scope, ParametersHolder) -> SplashContract.Store {
    override operator fun invoke(scope: Scope, params: ParametersHolder): SplashContract.Store {
        // The module registers this as a factory, so each injection returns a new store.
        return SplashContract.Store(
            repository        = scope.get(),
            settings             = scope.get(),
            errorHandler            = scope.get(),
            authRepository          = scope.get(),
            analyticsManager        = scope.get(),
        )
    }
}
