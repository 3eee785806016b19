// Stand-in for Airship's Firebase Cloud Messaging bridge: hands tokens and messages to the in-memory push manager.
package com.urbanairship.push.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship

object AirshipFirebaseIntegration {
    @JvmStatic
    fun processNewToken(context: Context, token: String) {
        UAirship.shared().pushManager.onNewToken(token)
    }

    @JvmStatic
    fun processMessageSync(context: Context, message: RemoteMessage) {
        UAirship.shared().pushManager.onMessage(context, message.data.toMap())
    }
}
