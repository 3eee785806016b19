/*
 * Creates a MediaRepositoryMapper from four collaborators resolved from the scope: the date-time
 * utilities, the settings DAO, the date-time provider and the ad targeting provider.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.media.MediaRepositoryMapper
import com.sydatia.shared.utils.datetime.DateTimeProvider
import com.sydatia.shared.utils.datetime.DateTimeUtils

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaRepositoryMapperDefinition : (Scope, ParametersHolder) -> MediaRepositoryMapper {
    /**
     * domainModule registers this as a factory, so each resolution runs it again and hands out a
     * new mapper. The parameters argument is never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MediaRepositoryMapper =
        MediaRepositoryMapper(
            dateTimeUtils = scope.get<DateTimeUtils>(),
            settingsDao = scope.get<SettingsDao>(),
            dateTimeProvider = scope.get<DateTimeProvider>(),
            adTargetingProvider = scope.get<AdTargetingProvider>(),
        )
}
