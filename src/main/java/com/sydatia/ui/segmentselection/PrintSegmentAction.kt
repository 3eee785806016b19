package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * Prints dispatched segment selection actions in the preview.
 */
internal object PrintSegmentAction : (SegmentSelectionContract.Action) -> Unit {
    /**
     * print adds no newline, so consecutive actions run together on one line.
     */
    override fun invoke(id: SegmentSelectionContract.Action) = print(id.toString())
}
