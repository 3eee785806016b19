/*
 * Groups live previews into current and upcoming lists, counting as empty only when both lists are
 * empty.
 */
package com.sydatia.shared.presentation.medialist.model

import com.sydatia.shared.domain.media.model.MediaPreview

data class LiveContentUiModel(
    val current: List<MediaPreview> = listOf(),
    val upcoming: List<MediaPreview> = listOf()
) {

    fun isEmpty(): Boolean {
        return current.isEmpty() && upcoming.isEmpty()
    }

}
