/*
 * Wraps a dispatch function as a no-argument click callback that sends the Save action.
 */
package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * Dispatches the save action.
 */
internal class SaveSegmentsClick(
    private val dispatch: (SegmentSelectionContract.Action) -> Unit,
) : () -> Unit {
    /**
     * Each call dispatches Save once more; no state is kept between calls.
     */
    override fun invoke() = dispatch(SegmentSelectionContract.Action.Save)
}
