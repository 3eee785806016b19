package com.sydatia.ui.media.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.sydatia.ui.components.loading.ListItemLoadingBlock

/**
 * Shared LazyItemScope content, reusable as the body of loading placeholder rows.
 */
private val loadingItem: @Composable LazyItemScope.() -> Unit = {
    ListItemLoadingBlock()
}
