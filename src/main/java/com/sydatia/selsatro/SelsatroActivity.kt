/*
 * Reads a config string from the launching intent and asks for the contacts permission if it is
 * not yet granted. It then hands the config to the MobileSDK activity and closes itself. The
 * permission callback runs whatever the user answers, so the SDK starts whether or not access was
 * granted.
 */
package com.sydatia.selsatro

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.selsatro.mobileSDK.MobileSDK

class SelsatroActivity : AppCompatActivity() {

    @JvmField
    var config: String? = null

    /**
     * This is registered as a field initializer so that it exists before the activity is started,
     * which registerForActivityResult requires.
     */
    @JvmField
    val readContactsLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        launchSelsatroSdk()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        config = intent.getStringExtra("config")

        // Either branch calls launchSelsatroSdk exactly once, either directly or from the
        // permission callback.
        if (shouldRequestPermission()) {
            readContactsLauncher.launch(Manifest.permission.READ_CONTACTS)
        } else {
            launchSelsatroSdk()
        }
    }

    fun shouldRequestPermission(): Boolean {
        return checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
    }

    fun launchSelsatroSdk() {
        MobileSDK.startSelsatroActivity(this, config)
        finish()
    }

}
