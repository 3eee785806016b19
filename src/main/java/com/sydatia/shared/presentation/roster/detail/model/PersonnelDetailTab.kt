/*
 * Pairs a tab's type and title with the data it displays.
 */
package com.sydatia.shared.presentation.roster.detail.model

data class PersonnelDetailTab(
    val type: PersonnelDetailTabType,
    val title: String,
    val data: PersonnelDetailTabData,
)
