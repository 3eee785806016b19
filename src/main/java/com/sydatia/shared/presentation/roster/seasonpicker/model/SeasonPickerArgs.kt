/*
 * Holds the values passed in to open the season picker.
 */
package com.sydatia.shared.presentation.roster.seasonpicker.model

data class SeasonPickerArgs(
    val sourceId: String,
    val sportId: Int,
    val selectedRosterId: String,
    val sourceScreen: String,
)
