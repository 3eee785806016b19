/*
 * Implements CueAudioHandler by passing the context and a build-config key to CueSdk in
 * initialise, and by opening the SDK's screen from an activity in launch.
 */
package com.sydatia.cueaudio

import android.app.Activity
import android.content.Context
import com.sydatia.features.CueAudioHandler
import com.example.partner.cueaudio.CueSdk

class CueAudioHandlerImpl : CueAudioHandler {

    override fun initialise(context: Context) {
        CueSdk.init(context, BuildConfig.CUE_AUDIO_API_KEY)
    }

    override fun launch(activity: Activity) {
        CueSdk.open(activity)
    }
}
