/*
 * Creates the account-creation store for Koin from auth, config, error and event services resolved
 * in the scope, plus a navigation parent that the caller supplies when resolving.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.auth.CreateAccountContract
import com.sydatia.shared.presentation.base.NavParent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for CreateAccountContract.Store that requires a NavParent parameter.
 * The NavParent is taken from the first of the passed parameters.
 */
object CreateAccountStoreFactory : Function2<Scope, ParametersHolder, CreateAccountContract.Store> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateAccountContract.Store {
        // With no parameters, first() throws NoSuchElementException, and a first value that is not
        // a NavParent fails the cast with ClassCastException, so every resolution must pass the
        // NavParent first.
        return CreateAccountContract.Store(
            authRepository = scope.get<AuthRepository>(),
            errorHandler = scope.get<ErrorHandler>(),
            eventBus = scope.get<EventBus>(),
            navParent = params.values.first() as NavParent,
            configRepository = scope.get<ConfigRepository>()
        )
    }
}
