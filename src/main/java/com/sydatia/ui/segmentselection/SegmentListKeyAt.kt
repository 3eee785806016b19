package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Adapts [SegmentListKey] for item-index keyed list APIs.
 */
internal class SegmentListKeyAt(
    private val key: (SegmentsUiModel) -> Any,
    private val items: List<SegmentsUiModel>,
) : (Int) -> Any {
    /**
     * The index must be valid for items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
