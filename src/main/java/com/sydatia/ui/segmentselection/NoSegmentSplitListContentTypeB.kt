package com.sydatia.ui.segmentselection

/**
 * Default content type for the second part of the split segment list: none.
 */
internal object NoSegmentSplitListContentTypeB : (Any) -> Any? {
    /**
     * Null for every item puts all rows in one shared reuse group.
     */
    override fun invoke(item: Any): Any? = null
}
