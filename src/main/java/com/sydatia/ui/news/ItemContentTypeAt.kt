/*
 * Turns an item-based content-type function into an index-based lookup over the fixed list of text
 * items.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.common.TextContentItem

internal class ItemContentTypeAt(
    private val contentType: (TextContentItem) -> Any?,
    private val items: List<TextContentItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
