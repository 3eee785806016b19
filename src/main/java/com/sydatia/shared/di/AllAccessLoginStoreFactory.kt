/*
 * Builds the all-access login store whenever Koin runs this definition, taking the auth
 * repository, event bus and error handler from the requesting scope and ignoring the passed
 * parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.presentation.auth.AllAccessLoginContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2 of Scope and ParametersHolder has the same shape as a Koin definition lambda.
 */
object AllAccessLoginStoreFactory : Function2<Scope, ParametersHolder, AllAccessLoginContract.Store> {
    override fun invoke(scope: Scope, params: ParametersHolder): AllAccessLoginContract.Store {
        return AllAccessLoginContract.Store(
            authRepository = scope.get<AuthRepository>(),
            eventBus = scope.get<EventBus>(),
            errorHandler = scope.get<ErrorHandler>()
        )
    }
}
