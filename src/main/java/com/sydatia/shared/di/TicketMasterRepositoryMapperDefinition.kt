/*
 * Koin definition that builds a TicketMasterRepositoryMapper, resolving the date-time utilities it
 * needs from the enclosing Koin scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.ticketmaster.TicketMasterRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TicketMasterRepositoryMapperDefinition: Scope.(ParametersHolder) -> TicketMasterRepositoryMapper = {
    TicketMasterRepositoryMapper(
        dateTimeUtils = get(),
    )
}
