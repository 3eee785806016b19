package com.sydatia.ui.segmentselection

/**
 * Preview no-op callback for the second callback slot.
 */
internal object PreviewNoOpSecond : () -> Unit {
    /**
     * Does nothing, so the preview renders without real callbacks attached.
     */
    override fun invoke() = Unit
}
