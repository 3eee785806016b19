package com.sydatia.features

import android.app.Activity
import android.content.Context

/**
 * Handler for CueAudio SDK integration
 */
interface CueAudioHandler {
    fun initialise(context: Context)
    fun launch(activity: Activity)
}
