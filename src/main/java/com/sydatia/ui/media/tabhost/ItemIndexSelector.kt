/*
 * Uses an item's list position as the result, so the value depends only on the index passed in.
 */
package com.sydatia.ui.media.tabhost

import com.sydatia.shared.domain.contentstream.model.ContentItem

internal object ItemIndexSelector : (Int, ContentItem) -> Int {
    override fun invoke(index: Int, item: ContentItem): Int = index
}
