/*
 * Declares the app's calls into the FanMaker SDK, together with a listener through which the app
 * learns the SDK's user id, which may be null.
 */
package com.sydatia.features

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle

/**
 * Handler for FanMaker SDK integration
 */
interface FanMakerHandler {
    fun initialize(application: Application)
    fun launch(context: Context, channelId: String?)
    fun setFanMakerListener(context: Context, listener: FanMakerListener)
    fun addLifeCycleObserver(lifecycle: Lifecycle)
    fun removeLifeCycleObserver(lifecycle: Lifecycle)
}

interface FanMakerListener {
    fun onFanMakerUserIdChange(userId: String?)
}
