/*
 * Suspending contract to read all stored Segment values and to remove them all.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.domain.base.model.Segment

interface SegmentRepository {
    suspend fun getAllSegments(): List<Segment>

    /**
     * Completes with a Boolean.
     */
    suspend fun removeAllSegments(): Boolean
}
