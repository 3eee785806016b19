/*
 * Holds the content of each personnel detail tab: a biography, a story list, or a stats tab that
 * carries no data. The biography and story cases each carry their own loading flag and optional
 * error message.
 */
package com.sydatia.shared.presentation.roster.detail.model

import com.sydatia.shared.domain.base.model.SocialMediaType
import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel
import com.sydatia.shared.presentation.common.TextContentItem

sealed class PersonnelDetailTabData {
    data class Bio(
        val stats: List<PersonnelStat> = emptyList(),
        val socials: List<SocialMediaType> = emptyList(),
        val displayMoreSocialsButton: Boolean = false,
        val bioBody: List<TextContentItem> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : PersonnelDetailTabData() {
        /**
         * True only when stats, socials and bio body are all empty; the loading flag, the error
         * message and the socials button flag are ignored.
         */
        fun isEmpty() = stats.isEmpty() && socials.isEmpty() && bioBody.isEmpty()
    }

    data class Stories(
        val stories: List<NewsPreviewUiModel> = emptyList(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : PersonnelDetailTabData()

    object Stats : PersonnelDetailTabData()
}
