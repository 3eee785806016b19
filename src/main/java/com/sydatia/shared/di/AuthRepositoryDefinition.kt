/*
 * Builds the AuthRepository implementation by resolving all eight of its collaborators from the
 * Koin scope that asks for it, and ignores the ParametersHolder argument.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.EventBus
import com.sydatia.shared.data.api.auth.AuthApiClient
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AnalyticsHandler
import com.sydatia.shared.domain.auth.AuthRepository
import com.sydatia.shared.domain.auth.AuthRepositoryImpl
import com.sydatia.shared.domain.auth.AuthRepositoryMapper
import com.sydatia.shared.utils.DeviceUtils
import com.sydatia.shared.utils.datetime.DateTimeProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object is itself a function of (Scope, ParametersHolder), so domainModule can pass it
 * directly as a definition with single(definition = ...).
 */
object AuthRepositoryDefinition : (Scope, ParametersHolder) -> AuthRepository {
    /**
     * Each scope.get resolves by type, so a missing registration throws when the repository is
     * first resolved.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthRepository =
        AuthRepositoryImpl(
            authApiClient = scope.get<AuthApiClient>(),
            mapper = scope.get<AuthRepositoryMapper>(),
            authDao = scope.get<AuthDao>(),
            settingsDao = scope.get<SettingsDao>(),
            dateTimeProvider = scope.get<DateTimeProvider>(),
            eventBus = scope.get<EventBus>(),
            deviceUtils = scope.get<DeviceUtils>(),
            analyticsHandler = scope.get<AnalyticsHandler>(),
        )
}
