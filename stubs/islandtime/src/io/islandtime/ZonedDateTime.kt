// Stand-in for Island Time (io.islandtime, not served here): a date-time in a zone over java.time.ZonedDateTime.
package io.islandtime

class ZonedDateTime internal constructor(internal val zoned: java.time.ZonedDateTime) {

    /** [dateTime] read as wall-clock time in [zone]; a time in a daylight-saving gap moves forward. */
    constructor(dateTime: DateTime, zone: TimeZone) : this(java.time.ZonedDateTime.of(dateTime.local, zone.zoneId))

    val dateTime: DateTime get() = DateTime(zoned.toLocalDateTime())

    val secondOfUnixEpoch: Long get() = zoned.toEpochSecond()

    /** The same instant seen in [zone]. */
    fun adjustedTo(zone: TimeZone): ZonedDateTime = ZonedDateTime(zoned.withZoneSameInstant(zone.zoneId))

    override fun equals(other: Any?): Boolean = other is ZonedDateTime && other.zoned == zoned

    override fun hashCode(): Int = zoned.hashCode()

    override fun toString(): String = zoned.toString()
}
