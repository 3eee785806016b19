/*
 * Koin definition that builds a RosterRepositoryMapper, taking its string resolver from the
 * enclosing Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.roster.RosterRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RosterRepositoryMapperDefinition: Scope.(ParametersHolder) -> RosterRepositoryMapper = {
    RosterRepositoryMapper(
        stringResolver = get(),
    )
}
