/*
 * Drives the GimbalSdk object: initialize sets the API key against the application, and launch and
 * stop start and stop the SDK.
 */
package com.sydatia.gimbal

import android.app.Activity
import android.app.Application
import com.sydatia.features.GimbalHandler
import com.example.partner.gimbal.GimbalSdk

class GimbalHandlerImpl : GimbalHandler {

    override fun initialize(application: Application, activity: Activity) {
        GimbalSdk.setApiKey(application, GIMBAL_API_KEY)
    }

    override fun launch() {
        GimbalSdk.start()
    }

    override fun stop() {
        GimbalSdk.stop()
    }

    companion object {
        const val GIMBAL_API_KEY = "YOUR_GIMBAL_API_KEY"
    }
}
