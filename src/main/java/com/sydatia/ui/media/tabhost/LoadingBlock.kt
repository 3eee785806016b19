/*
 * Shows loading placeholders and asks for category content only when this is not a content stream,
 * so false gives hasCategoryContent true.
 */
package com.sydatia.ui.media.tabhost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LoadingBlock(
    private val isContentStream: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadingBlocks(hasCategoryContent = !isContentStream)
    }
}
