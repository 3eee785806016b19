package com.sydatia.features

import android.content.Context

/**
 * Handler for 15 Seconds of Fame integration
 */
interface FifteenSecondsOfFameHandler {
    fun initialize()
    fun launch(context: Context, fsofWebAppUrl: String)
}
