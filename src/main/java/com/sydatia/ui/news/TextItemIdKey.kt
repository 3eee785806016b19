/*
 * Key function that uses each text content item's id as its key.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.common.TextContentItem

internal object TextItemIdKey : (TextContentItem) -> Any {
    override fun invoke(item: TextContentItem): Any = item.id

}
