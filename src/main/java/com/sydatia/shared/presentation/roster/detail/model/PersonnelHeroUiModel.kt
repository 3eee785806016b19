/*
 * Holds the header images and texts for the personnel detail screen.
 */
package com.sydatia.shared.presentation.roster.detail.model

data class PersonnelHeroUiModel(
    val backgroundImageUrl: String?,
    val profileImageUrl: String?,
    val collapsedToolbarTitle: String,
    val title: String,
    val caption: String
) {
    companion object {
        /**
         * Both image URLs are null and every text is empty.
         */
        val empty = PersonnelHeroUiModel(null, null, "", "", "")
    }
}
