/*
 * Opens one event's retail ticketing screen by passing the activity, event id and consumer key
 * straight to TmRetailSdk.
 */
package com.sydatia.ticketmaster.retail

import android.app.Activity
import com.sydatia.features.TicketmasterRetailHandler
import com.example.partner.ticketmaster.retail.TmRetailSdk

class TicketmasterRetailHandlerImpl : TicketmasterRetailHandler {

    override fun launch(activity: Activity, eventId: String, consumerKey: String) {
        TmRetailSdk.openEvent(activity, eventId, consumerKey)
    }
}
