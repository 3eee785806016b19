package com.sydatia.ui.segmentselection

/**
 * Default content type for segment list items: none.
 */
internal object NoSegmentListContentType : (Any) -> Any? {
    /**
     * Null for every item puts all rows in one shared reuse group.
     */
    override fun invoke(item: Any): Any? = null
}
