package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Uses the segment id as the item key in the first part of the split segment list.
 */
internal object SegmentSplitListKey : (SegmentsUiModel) -> Any {
    /**
     * Ids must be unique within this part, because Compose throws on duplicate lazy item keys.
     */
    override fun invoke(segment: SegmentsUiModel): Any = segment.id
}
