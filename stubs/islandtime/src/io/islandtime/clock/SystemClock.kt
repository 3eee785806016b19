// Stand-in for Island Time (io.islandtime, not served here): the system's clock.
package io.islandtime.clock

import io.islandtime.Instant

class SystemClock {
    fun readInstant(): Instant = Instant(java.time.Instant.now())
}
