package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.onboarding.segmentselection.SegmentSelectionContract

/**
 * Toggles the selection of the segment with [id] via the dispatcher.
 */
internal class ToggleSegmentClick(
    private val dispatch: (SegmentSelectionContract.Action) -> Unit,
    private val id: String,
) : () -> Unit {
    /**
     * The id is fixed when the click is built, so every call toggles that same segment.
     */
    override fun invoke() = dispatch(SegmentSelectionContract.Action.ToggleSegmentSelection(id))
}
