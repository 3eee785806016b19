/*
 * Koin definition binding ConfigRepository to ConfigRepositoryImpl, whose API client, mapper,
 * error handler and two DAOs are each resolved from the scope by parameter type.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.config.ConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigRepositoryDefinition: Scope.(ParametersHolder) -> ConfigRepository = {
    ConfigRepositoryImpl(
        configApi = get(),
        mapper = get(),
        errorHandler = get(),
        authDao = get(),
        settingsDao = get(),
    )
}
