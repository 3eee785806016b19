/*
 * Wraps optional composable toolbar content; invoking it draws nothing when that content is null.
 */
package com.sydatia.ui.components.toolbar

import androidx.compose.runtime.Composable

internal class ToolbarCollapsableContent(
    private val collapsableContent: @Composable (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        collapsableContent?.invoke()
    }
}
