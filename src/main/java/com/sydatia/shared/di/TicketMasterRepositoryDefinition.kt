/*
 * Builds TicketMasterRepositoryImpl from the TicketMaster client, the mapper and the config
 * repository, all resolved from the scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.api.ticketmaster.TicketMasterClient
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepositoryImpl
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketMasterRepositoryDefinition : (Scope, ParametersHolder) -> TicketMasterRepository {
    /**
     * This runs once because domainModule declares it with single. The mapper is the shared
     * singleOf instance, and ConfigRepository resolves to the ConfigRepositoryImpl singleton that
     * is bound in the same module.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TicketMasterRepository =
        TicketMasterRepositoryImpl(
            ticketMasterClient = scope.get<TicketMasterClient>(),
            mapper = scope.get<TicketMasterRepositoryMapper>(),
            configRepository = scope.get<ConfigRepository>(),
        )
}
