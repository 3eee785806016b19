package com.sydatia.features

import android.app.Activity

/**
 * Handler for Ticketmaster purchase SDK integration
 */
interface TicketmasterRetailHandler {
    fun launch(activity: Activity, eventId: String, consumerKey: String)
}
