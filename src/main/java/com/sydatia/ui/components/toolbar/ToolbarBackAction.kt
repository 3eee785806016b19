/*
 * Wraps a navigate-back callback as a function object that runs it when invoked.
 */
package com.sydatia.ui.components.toolbar

internal class ToolbarBackAction(
    private val onNavigateBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigateBack.invoke()
    }
}
