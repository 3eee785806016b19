// Stand-in for Island Time (io.islandtime, not served here): an offset from UTC over java.time.ZoneOffset.
package io.islandtime

import java.time.ZoneOffset

class UtcOffset internal constructor(internal val offset: ZoneOffset) {

    override fun equals(other: Any?): Boolean = other is UtcOffset && other.offset == offset

    override fun hashCode(): Int = offset.hashCode()

    override fun toString(): String = offset.id

    companion object {
        val ZERO: UtcOffset = UtcOffset(ZoneOffset.UTC)
    }
}
