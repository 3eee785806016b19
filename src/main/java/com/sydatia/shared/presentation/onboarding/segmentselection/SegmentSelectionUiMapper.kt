/*
 * Maps domain segments to segment UI models that all start unselected.
 */
package com.sydatia.shared.presentation.onboarding.segmentselection

import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.presentation.base.model.SegmentsUiModel

/**
 * Mapper converting domain models to UI models. Thread-safe and stateless.
 */
class SegmentSelectionUiMapper {
    /**
     * Delegates each element to the single-segment overload, so both paths build identical models;
     * an empty list yields an empty list.
     */
    fun map(segments: List<Segment>): List<SegmentsUiModel> {
        return segments.map { map(it) }
    }

    fun map(segment: Segment): SegmentsUiModel {
        return SegmentsUiModel(
            segment.id,
            false,
            segment.name
        )
    }
}
