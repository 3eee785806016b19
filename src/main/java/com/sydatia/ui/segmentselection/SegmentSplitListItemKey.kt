package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Uses the segment id as the item key in the second part of the split segment list.
 */
internal object SegmentSplitListItemKey : (SegmentsUiModel) -> Any {
    /**
     * Ids must be unique within this part, because Compose throws on duplicate lazy item keys.
     */
    override fun invoke(segment: SegmentsUiModel): Any = segment.id
}
