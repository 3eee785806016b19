/*
 * Builds a TicketMasterAttractionContract.Store from the ticket repository and error handler in
 * the Koin scope. It reads no call parameters, so args goes unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.ticketmaster.attraction.TicketMasterAttractionContract

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketMasterAttractionStoreFactory : (Scope, ParametersHolder) -> TicketMasterAttractionContract.Store {
    override fun invoke(scope: Scope, args: ParametersHolder): TicketMasterAttractionContract.Store =
        TicketMasterAttractionContract.Store(
            ticketMasterRepository = scope.get(),
            errorHandler = scope.get(),
        )
}
