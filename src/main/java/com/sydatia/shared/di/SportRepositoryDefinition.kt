/*
 * Koin definition binding SportRepository to SportRepositoryImpl, resolving its sports DAO, config
 * repository, mapper and string resolver from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.sports.SportRepository
import com.sydatia.shared.domain.sports.SportRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SportRepositoryDefinition: Scope.(ParametersHolder) -> SportRepository = {
    SportRepositoryImpl(
        sportsDao = get(),
        configRepository = get(),
        mapper = get(),
        stringResolver = get(),
    )
}
