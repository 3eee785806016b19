// Stand-in for the Airship SDK's entry point: one in-memory instance per process, no service behind it.
package com.urbanairship

import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor() {
    val privacyManager = PrivacyManager()
    val channel = AirshipChannel()
    val contact = Contact()
    val pushManager = PushManager(channel)

    companion object {
        private val instance by lazy { UAirship() }

        @JvmStatic
        fun shared(): UAirship = instance

        /** The in-memory instance is ready at once, so the callback runs straight away. */
        @JvmStatic
        fun shared(callback: (UAirship) -> Unit) {
            callback(instance)
        }
    }
}
