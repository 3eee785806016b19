/*
 * Builds the event view model for Koin, resolving its single constructor dependency by type from
 * the scope and ignoring the parameter holder.
 */
package com.sydatia.di

import com.sydatia.ui.ticketmaster.event.TicketMasterEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketMasterEventViewModelDefinition : (Scope, ParametersHolder) -> TicketMasterEventViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketMasterEventViewModel =
        TicketMasterEventViewModel(scope.get())
}
