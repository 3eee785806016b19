/*
 * Assembles RosterRepositoryImpl from five collaborators resolved from the scope: the roster API
 * client, config repository, mapper, roster search DAO and string resolver.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.roster.RosterApiClient
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.data.persistence.roster.search.RosterSearchDao
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.roster.RosterRepository
import com.sydatia.shared.domain.roster.RosterRepositoryImpl
import com.sydatia.shared.domain.roster.RosterRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterRepositoryDefinition : (Scope, ParametersHolder) -> RosterRepository {
    /**
     * RosterRepositoryMapper is a singleOf binding, so the mapper here is the shared instance. A
     * missing binding for any of the five types only fails when this first runs, not when the
     * module loads.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RosterRepository =
        RosterRepositoryImpl(
            rosterApiClient = scope.get<RosterApiClient>(),
            configRepository = scope.get<ConfigRepository>(),
            mapper = scope.get<RosterRepositoryMapper>(),
            rosterSearchDao = scope.get<RosterSearchDao>(),
            stringResolver = scope.get<StringResolver>(),
        )
}
