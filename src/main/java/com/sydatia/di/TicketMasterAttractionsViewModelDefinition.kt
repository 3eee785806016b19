package com.sydatia.di

import com.sydatia.ui.ticketmaster.attraction.TicketMasterAttractionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the attractions view model: its one constructor dependency is looked up by
 * type in the scope, and parameters are ignored.
 */
internal object TicketMasterAttractionsViewModelDefinition :
    (Scope, ParametersHolder) -> TicketMasterAttractionsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketMasterAttractionsViewModel =
        TicketMasterAttractionsViewModel(scope.get())
}
