package com.sydatia.ui.news

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel

/**
 * Every preview gets the same null content type, whatever the item.
 */
internal class IndexedItemContentTypeAt(private val items: List<NewsPreviewUiModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item so an out-of-range index still fails
        items[index]
        return null
    }
}
