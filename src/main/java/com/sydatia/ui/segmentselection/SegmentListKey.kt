package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Uses the segment id as the item key in the segment list.
 */
internal object SegmentListKey : (SegmentsUiModel) -> Any {
    /**
     * Ids must be unique within the list, because Compose throws on duplicate lazy item keys.
     */
    override fun invoke(segment: SegmentsUiModel): Any = segment.id
}
