/*
 * Roster sort choices, including NONE; @Keep preserves these names through code shrinking.
 */
package com.sydatia.shared.domain.roster.model

import androidx.annotation.Keep

@Keep
enum class RosterSortOption {
    NAME,
    POSITION,
    NUMBER,
    ROLE,
    NONE,
}
