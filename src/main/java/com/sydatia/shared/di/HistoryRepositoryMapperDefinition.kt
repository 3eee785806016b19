/*
 * Koin definition that builds a HistoryRepositoryMapper, resolving its date-time utilities and
 * string resolver from the enclosing Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.history.HistoryRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HistoryRepositoryMapperDefinition: Scope.(ParametersHolder) -> HistoryRepositoryMapper = {
    HistoryRepositoryMapper(
        dateTimeUtils = get(),
        stringResolver = get(),
    )
}
