// Stand-in for the Gimbal SDK (beacon and place monitoring), which no registry serves; written from the app's GimbalHandlerImpl only.
// It keeps the API key and whether monitoring runs; no location is read.
package com.example.partner.gimbal

import android.app.Application

object GimbalSdk {
    @Volatile
    var apiKey: String? = null
        private set

    @Volatile
    var isMonitoring = false
        private set

    fun setApiKey(application: Application, apiKey: String) {
        this.apiKey = apiKey
    }

    fun start() {
        isMonitoring = true
    }

    fun stop() {
        isMonitoring = false
    }
}
