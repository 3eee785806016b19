/*
 * Binds the shared ViewModel base to the event contract's State, Action and SideEffect types,
 * using the store passed into its constructor.
 */
package com.sydatia.ui.ticketmaster.event

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.ticketmaster.event.TicketMasterEventContract

class TicketMasterEventViewModel(
    override val store: TicketMasterEventContract.Store
) : ViewModel<
        TicketMasterEventContract.State,
        TicketMasterEventContract.Action,
        TicketMasterEventContract.SideEffect
        >()
