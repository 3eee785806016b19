/*
 * Builds a signup store for Koin from five collaborators resolved from the scope, and ignores any
 * passed parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.auth.SignupContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignupStoreFactory : (Scope, ParametersHolder) -> SignupContract.Store {
    /**
     * The resolution order (auth, error handler, event bus, config, settings) differs from the
     * constructor order below, where the settings DAO comes second and the event bus last. The
     * argument list must follow the constructor.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SignupContract.Store {
        val authRepository = scope.get<AuthRepository>()
        val errorHandler = scope.get<ErrorHandler>()
        val eventBus = scope.get<EventBus>()
        val configRepository = scope.get<ConfigRepository>()
        val settingsDao = scope.get<SettingsDao>()
        return SignupContract.Store(
            authRepository,
            settingsDao,
            errorHandler,
            configRepository,
            eventBus
        )
    }
}
