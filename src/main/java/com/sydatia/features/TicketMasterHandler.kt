/*
 * Declares the ticketing SDK calls. launch takes two callbacks: one receives a venue feature
 * together with the user's data, and the other receives a screen of this app to open. getToken and
 * setUserCallback report back through callbacks whose argument may be null.
 */
package com.sydatia.features

import android.app.Activity
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.presentation.main.AppScreen

/**
 * Handler for Ticketmaster account SDK integration
 */
interface TicketMasterHandler {
    fun launch(
        activity: Activity,
        consumerKey: String,
        displayName: String,
        onVenueNextFeature: (VenueNextFeature, TicketMasterUserData) -> Unit,
        onInternalDeeplink: (AppScreen) -> Unit,
    )
    fun getToken(callback: (String?) -> Unit)
    fun setUserCallback(callback: (TicketMasterUserData?) -> Unit)
}
