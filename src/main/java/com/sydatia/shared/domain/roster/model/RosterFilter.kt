/*
 * Roster filter choices: three personnel groups and two gendered team options.
 */
package com.sydatia.shared.domain.roster.model

import androidx.annotation.Keep

@Keep
enum class RosterFilter {
    PLAYERS,
    COACHES,
    STAFF,
    MENS,
    WOMENS
}
