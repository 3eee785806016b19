/*
 * Renders the text content item at a given index as a NewsBody.
 */
package com.sydatia.ui.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.shared.presentation.common.TextContentItem

internal class ItemContent(private val items: List<TextContentItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Any item that is not Text composes nothing for that index.
        if (item is TextContentItem.Text) NewsBody(text = item.text)
        else return
    }
}
