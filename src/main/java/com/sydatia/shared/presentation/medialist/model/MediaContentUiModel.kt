/*
 * Models media list content as a flat preview list with an optional title and a media type, as a
 * list of categories, or as nothing. isEmpty treats Empty, a FlatList without previews and a
 * CategorizedList without categories the same way.
 */
package com.sydatia.shared.presentation.medialist.model

import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.media.model.MediaCategoryContent
import com.sydatia.shared.domain.media.model.MediaPreview

sealed class MediaContentUiModel {

    data class FlatList(
        val categoryTitle: String? = null,
        val previews: List<MediaPreview> = listOf(),
        val mediaType: MediaType
    ) : MediaContentUiModel()

    data class CategorizedList(
        val categories: List<MediaCategoryContent> = listOf()
    ) : MediaContentUiModel()

    object Empty : MediaContentUiModel()

    fun isEmpty() =
        this is Empty || (this is CategorizedList && this.categories.isEmpty())
                || (this is FlatList && this.previews.isEmpty())

}
