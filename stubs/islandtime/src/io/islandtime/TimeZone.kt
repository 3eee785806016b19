// Stand-in for Island Time (io.islandtime, not served here): a time zone over java.time.ZoneId.
package io.islandtime

import java.time.ZoneId
import java.time.ZoneOffset

class TimeZone internal constructor(internal val zoneId: ZoneId) {

    override fun equals(other: Any?): Boolean = other is TimeZone && other.zoneId == zoneId

    override fun hashCode(): Int = zoneId.hashCode()

    override fun toString(): String = zoneId.id

    companion object {
        val UTC: TimeZone = TimeZone(ZoneOffset.UTC)

        fun systemDefault(): TimeZone = TimeZone(ZoneId.systemDefault())
    }
}
