// Stand-in for the Airship SDK's push manager: the user's choice, the token and the received messages kept in memory.
package com.urbanairship.push

import com.urbanairship.channel.AirshipChannel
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

    internal fun onMessage(data: Map<String, String>) {
        messages.add(data)
    }
}
