/*
 * Koin definition that builds a NewsRepositoryMapper whose only dependency, the date-time
 * utilities, comes from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.news.NewsRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NewsRepositoryMapperDefinition: Scope.(ParametersHolder) -> NewsRepositoryMapper = {
    NewsRepositoryMapper(
        dateTimeUtils = get(),
    )
}
