/*
 * Passes a VenueNext feature and its TicketMaster user data straight to
 * MainActivity.handleVenueNextModuleFromTicketMaster; both arguments are non-null.
 */
package com.sydatia.ui.main

import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature

internal class TicketMasterVenueNextCallback(private val activity: MainActivity) :
    (VenueNextFeature, TicketMasterUserData) -> Unit {
    override fun invoke(feature: VenueNextFeature, userData: TicketMasterUserData) {
        activity.handleVenueNextModuleFromTicketMaster(feature, userData)
    }
}
