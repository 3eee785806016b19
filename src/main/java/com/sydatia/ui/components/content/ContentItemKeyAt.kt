/*
 * Adapts a two-argument key function into an index-only lookup over a fixed list.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.contentstream.model.ContentItem

internal class ContentItemKeyAt(
    private val key: (Int, ContentItem) -> Any,
    private val items: List<ContentItem>,
) {
    operator fun invoke(index: Int): Any = key(index, items[index])
}
