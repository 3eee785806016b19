package com.sydatia.ui.components.content

import com.sydatia.shared.domain.contentstream.model.ContentItem

/**
 * Content type for the [ContentItem] at [index]; always null.
 */
internal class ContentItemListEmptyKey(
    private val items: List<ContentItem>,
) {
    operator fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an out-of-range index before returning null.
        items[index]
        return null
    }
}
