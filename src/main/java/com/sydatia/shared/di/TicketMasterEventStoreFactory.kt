/*
 * Builds a TicketMasterEventContract.Store from the scope's TicketMasterRepository and
 * ErrorHandler and reads nothing from the parameters holder. Unlike AllAccessLoginStoreFactory and
 * CreateAccountStoreFactory, it passes no EventBus.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.domain.ticketmaster.TicketMasterRepository
import com.sydatia.shared.presentation.ticketmaster.event.TicketMasterEventContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketMasterEventStoreFactory : Function2<Scope, ParametersHolder, TicketMasterEventContract.Store> {
    override fun invoke(scope: Scope, params: ParametersHolder): TicketMasterEventContract.Store {
        return TicketMasterEventContract.Store(
            ticketMasterRepository = scope.get<TicketMasterRepository>(),
            errorHandler = scope.get<ErrorHandler>()
        )
    }
}
