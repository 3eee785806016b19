/*
 * Builds the sports filter store, taking its screen args from the caller's first factory parameter
 * and four dependencies from the Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.sports.SportsFilterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportsFilterStoreFactory : (Scope, ParametersHolder) -> SportsFilterContract.Store {
    /**
     * A missing parameter makes first() throw. A first parameter of another type makes the cast to
     * SportsFilterContract.Args fail.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): SportsFilterContract.Store =
        SportsFilterContract.Store(
            repository  = scope.get(),
            uiMapper         = scope.get(),
            errorHandler     = scope.get(),
            bus         = scope.get(),
            // The screen args are passed as the first factory parameter.
            args             = params.values.first() as SportsFilterContract.Args,
        )
}
