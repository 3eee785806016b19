/*
 * Builds the sports filter store from dependencies in the scope plus Args taken from the
 * parameters given at creation.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.sports.SportsFilterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvSportsFilterStoreDefinition : (Scope, ParametersHolder) -> SportsFilterContract.Store {
    /**
     * The first parameter must be the Args: with no parameters first() throws, and any other type
     * fails the cast.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder) = SportsFilterContract.Store(
        repository = scope.get(),
        uiMapper = scope.get(),
        errorHandler = scope.get(),
        bus = scope.get(),
        args = params.values.first() as SportsFilterContract.Args
    )
}
