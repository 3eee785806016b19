package com.sydatia.features

import android.app.Activity

/**
 * Handler for Selsatro SDK integration
 */
interface SelsatroHandler {
    fun initialize()
    fun launch(activity: Activity, config: String, onTokenChangeCallback: (String?) -> Unit)
}
