// Stand-in for the FanMaker SDK (fan rewards), which no registry serves; written from the app's FanMakerHandlerImpl only.
// Opening it signs in one fixed fan, whose id goes to the user-id listener; the lifecycle observer only keeps the last event.
package com.example.partner.fanmaker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object FanMakerSdk {
    const val SIGNED_IN_USER_ID = "fm-fan-1"

    @Volatile
    var application: Application? = null
        private set

    @Volatile
    var lastLifecycleEvent: Lifecycle.Event? = null
        private set

    var userIdListener: ((String?) -> Unit)? = null

    val lifecycleObserver = LifecycleEventObserver { _, event -> lastLifecycleEvent = event }

    fun initialize(application: Application) {
        this.application = application
    }

    fun open(context: Context, params: Map<String, String?>) {
        val intent = Intent(context, FanMakerActivity::class.java)
        params.forEach { (key, value) -> intent.putExtra(key, value) }
        context.startActivity(intent)
    }
}

class FanMakerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "FanMaker stand-in: signed in as ${FanMakerSdk.SIGNED_IN_USER_ID}" })
        FanMakerSdk.userIdListener?.invoke(FanMakerSdk.SIGNED_IN_USER_ID)
    }
}
