// Stand-in for the Ticketmaster retail (purchase) SDK, which no registry serves; written from the app's
// TicketmasterRetailHandlerImpl only. It opens a plain screen for the event; nothing can be bought.
package com.example.partner.ticketmaster.retail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

object TmRetailSdk {
    fun openEvent(activity: Activity, eventId: String, consumerKey: String) {
        activity.startActivity(
            Intent(activity, TmRetailActivity::class.java).putExtra("eventId", eventId).putExtra("consumerKey", consumerKey)
        )
    }
}

class TmRetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Ticketmaster purchase stand-in: event ${intent.getStringExtra("eventId")}" })
    }
}
