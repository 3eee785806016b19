// Stand-in for the Airship SDK's channel: id and tags kept in memory, no registration service behind it.
package com.urbanairship.channel

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AirshipChannel {
    private val listeners = CopyOnWriteArrayList<AirshipChannelListener>()
    private val tagSet = LinkedHashSet<String>()

    /** Null until the push manager first registers the channel. */
    @Volatile
    var id: String? = null
        private set

    val tags: Set<String>
        get() = synchronized(tagSet) { tagSet.toSet() }

    fun addChannelListener(listener: AirshipChannelListener) {
        listeners.add(listener)
    }

    fun editTags(): TagEditor = TagEditor { edits ->
        synchronized(tagSet) { edits.forEach { it(tagSet) } }
    }

    /** Creates the channel on the first call; later calls report an update of the same channel. */
    internal fun register() {
        val created: Boolean
        val channelId: String
        synchronized(this) {
            created = id == null
            channelId = id ?: UUID.randomUUID().toString().also { id = it }
        }
        listeners.forEach {
            if (created) it.onChannelCreated(channelId) else it.onChannelUpdated(channelId)
        }
    }
}
