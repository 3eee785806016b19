// Stand-in for Island Time (io.islandtime, not served here): the time between two date-times.
package io.islandtime

import io.islandtime.measures.Duration

/** The time from [start] to [endExclusive], read as wall-clock times in one zone without gaps. */
fun Duration.Companion.between(start: DateTime, endExclusive: DateTime): Duration =
    Duration(java.time.Duration.between(start.local, endExclusive.local))
