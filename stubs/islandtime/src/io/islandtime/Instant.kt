// Stand-in for Island Time (io.islandtime, not served here): a point on the UTC time line over java.time.Instant.
package io.islandtime

import io.islandtime.measures.Seconds

class Instant internal constructor(internal val instant: java.time.Instant) : Comparable<Instant> {

    val millisecondOfUnixEpoch: Long get() = instant.toEpochMilli()

    operator fun plus(seconds: Seconds): Instant = Instant(instant.plusSeconds(seconds.value))

    override fun compareTo(other: Instant): Int = instant.compareTo(other.instant)

    override fun equals(other: Any?): Boolean = other is Instant && other.instant == instant

    override fun hashCode(): Int = instant.hashCode()

    override fun toString(): String = instant.toString()

    companion object
}
