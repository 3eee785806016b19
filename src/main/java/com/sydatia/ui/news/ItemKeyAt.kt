/*
 * Index-based key lookup that applies the given key function to the item at that position.
 */
package com.sydatia.ui.news

import com.sydatia.shared.presentation.common.TextContentItem

internal class ItemKeyAt(
    private val key: (TextContentItem) -> Any,
    private val items: List<TextContentItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
