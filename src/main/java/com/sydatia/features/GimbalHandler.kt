package com.sydatia.features

import android.app.Activity
import android.app.Application

/**
 * Handler for Gimbal SDK integration
 */
interface GimbalHandler {
    fun initialize(application: Application, activity: Activity)
    fun launch()
    fun stop()
}
