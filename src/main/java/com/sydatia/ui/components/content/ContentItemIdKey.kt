/*
 * Supplies a list key by returning the content item's id, ignoring the index.
 */
package com.sydatia.ui.components.content

import com.sydatia.shared.domain.contentstream.model.ContentItem

internal object ContentItemIdKey {
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") index: Int,
        contentItem: ContentItem,
    ): Any = contentItem.id
}
