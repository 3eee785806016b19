package com.sydatia.ui.segmentselection

import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Adapts [NoSegmentSplitListContentTypeB] for the second part of the split list.
 */
internal class SegmentSplitListContentTypeAtB(
    private val contentType: (SegmentsUiModel) -> Any?,
    private val items: List<SegmentsUiModel>,
) : (Int) -> Any? {
    /**
     * The index must be valid for items; the item itself is passed to contentType.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
