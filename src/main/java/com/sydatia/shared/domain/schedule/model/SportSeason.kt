/*
 * Holds a sport's code and label together with its list of seasons.
 */
package com.sydatia.shared.domain.schedule.model

/**
 * Data class equality compares the code, the label and the seasons list element by element.
 */
data class SportSeason(
    val code: String,
    val label: String,
    val seasons: List<Season>,
)
