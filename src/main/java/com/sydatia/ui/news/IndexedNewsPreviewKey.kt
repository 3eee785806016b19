/*
 * Key function that ignores the item and uses its list position as the key.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.base.model.NewsPreviewUiModel

internal object IndexedNewsPreviewKey : (Int, NewsPreviewUiModel) -> Any {
    override fun invoke(index: Int, item: NewsPreviewUiModel): Any = index
}
