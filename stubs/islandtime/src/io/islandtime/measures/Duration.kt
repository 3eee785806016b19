// Stand-in for Island Time (io.islandtime, not served here): a span of time over java.time.Duration.
package io.islandtime.measures

class Duration internal constructor(internal val duration: java.time.Duration) {

    /** The whole span in seconds, fractions dropped. */
    val seconds: Seconds get() = Seconds(duration.seconds)

    override fun equals(other: Any?): Boolean = other is Duration && other.duration == duration

    override fun hashCode(): Int = duration.hashCode()

    override fun toString(): String = duration.toString()

    companion object
}
