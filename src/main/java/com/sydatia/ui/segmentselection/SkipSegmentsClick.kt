/*
 * Wraps a dispatch function as a no-argument click callback that sends the Skip action.
 */
package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * Dispatches the skip action.
 */
internal class SkipSegmentsClick(
    private val dispatch: (SegmentSelectionContract.Action) -> Unit,
) : () -> Unit {
    /**
     * Each call dispatches Skip once more, with no state kept.
     */
    override fun invoke() = dispatch(SegmentSelectionContract.Action.Skip)
}
