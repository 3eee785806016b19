/*
 * Display data for one roster row, with an optional thumbnail and an optional player roster id
 * that defaults to null.
 */
package com.sydatia.shared.presentation.roster.model

data class RosterStaffUiModel(
    val id: String,
    val title : String,
    val captions: List<String>,
    val thumbnailUrl: String?,
    val personnelType: PersonnelType,
    val rosterId: String,
    val playerRosterId: String? = null,
)
