package com.sydatia.ui.segmentselection

/**
 * Preview no-op callback for the first callback slot.
 */
internal object PreviewNoOpFirst : () -> Unit {
    /**
     * Does nothing, so the preview renders without real callbacks attached.
     */
    override fun invoke() = Unit
}
