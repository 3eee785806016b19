// Stand-in for the VenueNext SDK (mobile ordering, wallet), which no registry serves; written from the app's VenueNextHandlerImpl only.
// It keeps the instance and user it was set up with and opens a plain screen naming the asked feature.
package com.example.partner.venuenext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

object VenueNextSdk {
    /** Instance name, private key and user fields of the last set-up. */
    @Volatile
    var setup: Map<String, String?> = emptyMap()
        private set

    fun initialize(instance: String, privateKey: String?, user: Map<String, String?>) {
        setup = mapOf("instance" to instance, "privateKey" to privateKey) + user
    }

    fun open(context: Context, feature: String) {
        context.startActivity(Intent(context, VenueNextActivity::class.java).putExtra("feature", feature)
            .putExtra("instance", setup["instance"]))
    }
}

class VenueNextActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "VenueNext stand-in: ${intent.getStringExtra("feature")} at ${intent.getStringExtra("instance")}"
        })
    }
}
