/*
 * Tells a roster entry apart as a player or a staff member; @Keep stops code shrinking from
 * stripping it.
 */
package com.sydatia.shared.presentation.roster.model

import androidx.annotation.Keep

@Keep
enum class PersonnelType {
    PLAYER,
    STAFF
}
