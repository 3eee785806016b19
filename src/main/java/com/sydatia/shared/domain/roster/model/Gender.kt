/*
 * Domain gender, with three values only: MALE, FEMALE or OTHER.
 */
package com.sydatia.shared.domain.roster.model

enum class Gender {
    MALE,
    FEMALE,
    OTHER,
}
