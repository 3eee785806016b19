/*
 * Forwards each FanMakerHandler call to the FanMakerSdk object and keeps no state of its own.
 */
package com.sydatia.fanmaker

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.sydatia.features.FanMakerHandler
import com.sydatia.features.FanMakerListener
import com.example.partner.fanmaker.FanMakerSdk

class FanMakerHandlerImpl : FanMakerHandler {

    override fun initialize(application: Application) {
        FanMakerSdk.initialize(application)
    }

    /**
     * A null channelId is still passed in the map under its key.
     */
    override fun launch(context: Context, channelId: String?) {
        // The Airship channel lets the rewards programme reach the same device with pushes.
        FanMakerSdk.open(context, mapOf("airship_channel_id" to channelId))
    }

    override fun setFanMakerListener(context: Context, listener: FanMakerListener) {
        // Assignment replaces any earlier listener, so only the most recently set one hears user
        // id changes.
        FanMakerSdk.userIdListener = { userId -> listener.onFanMakerUserIdChange(userId) }
    }

    override fun addLifeCycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(FanMakerSdk.lifecycleObserver)
    }

    /**
     * Removing needs the same lifecycle that was given to addLifeCycleObserver, so the SDK's
     * observer is detached from it.
     */
    override fun removeLifeCycleObserver(lifecycle: Lifecycle) {
        lifecycle.removeObserver(FanMakerSdk.lifecycleObserver)
    }
}
