// Stand-in for Island Time (io.islandtime, not served here): a time of day over java.time.LocalTime.
package io.islandtime

import java.time.LocalTime

class Time internal constructor(internal val local: LocalTime) {

    constructor(hour: Int, minute: Int) : this(LocalTime.of(hour, minute))

    val hour: Int get() = local.hour

    val minute: Int get() = local.minute

    val second: Int get() = local.second

    val nanosecond: Int get() = local.nano

    override fun equals(other: Any?): Boolean = other is Time && other.local == local

    override fun hashCode(): Int = local.hashCode()

    override fun toString(): String = local.toString()
}
