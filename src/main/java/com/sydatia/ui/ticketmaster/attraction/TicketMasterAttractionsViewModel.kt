/*
 * Wraps the attraction contract's Store, passed in through the constructor, in the shared
 * ViewModel base typed by that contract's State, Action and SideEffect.
 */
package com.sydatia.ui.ticketmaster.attraction

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.ticketmaster.attraction.TicketMasterAttractionContract

class TicketMasterAttractionsViewModel(
    override val store: TicketMasterAttractionContract.Store,
) : ViewModel<TicketMasterAttractionContract.State, TicketMasterAttractionContract.Action, TicketMasterAttractionContract.SideEffect>()
