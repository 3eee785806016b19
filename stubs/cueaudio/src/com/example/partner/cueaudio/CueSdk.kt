// Stand-in for the CueAudio SDK (in-venue light show), which no registry serves; written from the app's CueAudioHandlerImpl only.
// It keeps the API key it was given and opens a plain screen; there is no light show behind it.
package com.example.partner.cueaudio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

object CueSdk {
    @Volatile
    var apiKey: String? = null
        private set

    fun init(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, CueActivity::class.java).putExtra("apiKey", apiKey))
    }
}

class CueActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "CueAudio stand-in (key ${intent.getStringExtra("apiKey")})" })
    }
}
