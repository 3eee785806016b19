/*
 * Keeps the Airship contact and channel in line with the app's sign-in state and user data. The
 * anonymous id is a fixed prefix plus the channel id, and both the update and the check methods
 * compare the contact's named user against it. The channel listener identifies each newly created
 * channel as anonymous and tags it. Attribute updates collect typed values in one editor that is
 * applied at the end.
 */
package com.sydatia.util

import android.annotation.SuppressLint
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

class AirshipHandlerImpl(
    val airship: UAirship
) : AirshipHandler {

    @SuppressLint("RestrictedApi")
    override fun updateAirshipData(namedUser: String?) {
        val currentId = airship.contact.namedUserId
        // Nothing happens when the id is unchanged. A null namedUser stands for the anonymous id,
        // so signed-out calls reset and re-identify only a contact that is not already anonymous.
        if ((namedUser ?: getAnonymousNamedUser()) != currentId) {
            // The contact is reset first and then identified. With channel id abc and a null
            // namedUser, the new id becomes "Anonymous - abc".
            airship.contact.reset()

            val anonymousNamedUser = getAnonymousNamedUser()
            val userId = namedUser ?: anonymousNamedUser
            airship.contact.identify(userId)
        }
    }

    override fun startChannelListener() {
        airship.channel.addChannelListener(object : AirshipChannelListener {
            override fun onChannelCreated(channelId: String) {
                println("Airship Channel ID Created $channelId")
                airship.contact.identify(getAnonymousNamedUser())
                airship.channel.editTags().addTag(AIRSHIP_DEFAULT_TAG)
                    .apply()
            }

            override fun onChannelUpdated(channelId: String) {
                println("Airship Channel ID Updated $channelId")
            }
        })
    }

    override fun getAnonymousNamedUser() =
                "$AIRSHIP_IDENTIFIER_ANONYMOUS${airship.channel.id ?: ""}"

    companion object {
        const val AIRSHIP_DEFAULT_TAG = "default"
        const val AIRSHIP_IDENTIFIER_ANONYMOUS = "Anonymous - "
    }

    override fun isAnonymousNamedUser(): Boolean {
        val currentUser = airship.contact.namedUserId
        return getAnonymousNamedUser() == currentUser
    }

    override fun tags(): Set<String> {
        return airship.channel.tags
    }

    override fun addAttributesToAirship(attributes: Map<String, Any>) {
        val editor = UAirship.shared().contact.editAttributes()

        // Only String, Double and Int values are written, and any other type is skipped.
        attributes.forEach {
            when (val item = it.value) {
                is String -> {

                    // Date example 1999-03-24

                    try {
                        val format = "yyyy-MM-dd"
                        val formatter = DateTimeFormatter.ofPattern(format)

                        // A matching string such as 1999-03-24 becomes midnight of that day in the
                        // device's time zone. Text that fails to parse, such as gold, is stored as
                        // a plain string.
                        val date: Date = Date.from(
                            LocalDate.parse(item, formatter)
                                .atStartOfDay()
                                .atZone(ZoneId.systemDefault())
                                .toInstant())

                        editor.setAttribute(it.key, date)
                    }catch(e: DateTimeParseException) {
                        editor.setAttribute(it.key, item)
                    }

                }
                is Double -> {
                    editor.setAttribute(it.key, item)
                }
                is Int -> {
                    editor.setAttribute(it.key, item)
                }
            }
        }
        // All attribute edits are sent in this single apply call.
        editor.apply()
    }

    override fun getChannelId(): String? {
        return airship.channel.id
    }
}
