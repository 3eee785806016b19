/*
 * Creates a ContentStreamRepositoryMapper from date-time utilities, the ad targeting provider and
 * the string resolver, all resolved from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.domain.contentstream.ContentStreamRepositoryMapper
import com.sydatia.shared.utils.datetime.DateTimeUtils

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentStreamRepositoryMapperDefinition : (Scope, ParametersHolder) -> ContentStreamRepositoryMapper {
    /**
     * domainModule registers this as a factory, so every resolution runs it again and returns a
     * new mapper.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContentStreamRepositoryMapper =
        ContentStreamRepositoryMapper(
            dateTimeUtils = scope.get<DateTimeUtils>(),
            adTargetingProvider = scope.get<AdTargetingProvider>(),
            stringResolver = scope.get<StringResolver>(),
        )
}
