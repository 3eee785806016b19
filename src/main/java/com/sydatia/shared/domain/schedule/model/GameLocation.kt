/*
 * Enumerates game location values, ALL included.
 */
package com.sydatia.shared.domain.schedule.model

import androidx.annotation.Keep

@Keep
enum class GameLocation {
    ALL, HOME, AWAY, NEUTRAL
}
