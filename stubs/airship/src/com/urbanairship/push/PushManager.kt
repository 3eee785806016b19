// Stand-in for the Airship SDK's push manager: the user's choice, the token and the received messages kept in memory.
// A message with an alert is shown as a notification while notifications are enabled; tapping it opens the app with the
// message's deep link (the "^d" action) as the intent's data.
package com.urbanairship.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.urbanairship.channel.AirshipChannel
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class PushManager internal constructor(private val channel: AirshipChannel) {
    @Volatile
    private var notificationsEnabled = false

    val userNotificationsEnabled: Boolean
        get() = notificationsEnabled

    @Volatile
    var pushToken: String? = null
        private set

    private val messages = CopyOnWriteArrayList<Map<String, String>>()

    /** The data of each message handed over, oldest first. */
    val receivedMessages: List<Map<String, String>>
        get() = messages.toList()

    /** Registering for push creates the channel the first time. */
    fun setUserNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
        if (enabled) channel.register()
    }

    internal fun onNewToken(token: String) {
        pushToken = token
        channel.register()
    }

    internal fun onMessage(context: Context, data: Map<String, String>) {
        messages.add(data)
        val alert = data["com.urbanairship.push.ALERT"] ?: return
        if (!notificationsEnabled) return
        val link = data["com.urbanairship.actions"]?.let { JSONObject(it).optString("^d") }.orEmpty()
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        if (link.isNotEmpty()) open.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(messages.size, Notification.Builder(context, "default")
            .setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(alert).setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, messages.size, open, PendingIntent.FLAG_IMMUTABLE))
            .build())
    }
}
