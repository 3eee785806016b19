/*
 * Turns an (index, item) key function into an index-only key lookup over the list, and an
 * out-of-range index throws from items[index].
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel

internal class IndexedItemKeyAt(
    private val key: (Int, NewsPreviewUiModel) -> Any,
    private val items: List<NewsPreviewUiModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
