package com.sydatia.notification

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

class SydatiaFcmMessagingService : FirebaseMessagingService() {

    companion object {
        const val SELSATRO_FCM_NOTIFICATION = "ON_SELSATRO_NOTIFICATION"
    }

    /**
     * Messages with a "selsatro" key are rebroadcast in-process with their "url" extra, which may
     * be null. Every message, flagged or not, is then passed to Airship.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val selsatro = message.data["selsatro"]
        if (selsatro != null) {
            val url = message.data["url"]
            val notificationIntent = Intent(SELSATRO_FCM_NOTIFICATION)
            notificationIntent.putExtra("url", url)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(notificationIntent)
        }
        AirshipFirebaseIntegration.processMessageSync(this, message)
    }

    override fun onNewToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(this, token)
    }
}
