/*
 * Serves segments from the config repository, falling back to a fixed built-in list from
 * SegmentRepositoryMapper when the config result is null or empty; removal only logs and returns
 * true.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.config.ConfigRepository

class SegmentRepositoryImpl(
    private val configRepository: ConfigRepository
) : SegmentRepository {

    override suspend fun getAllSegments(): List<Segment> {
        println("Bleh SegmentRepository:  getting all:")
        val segments = configRepository.getSegments().result ?: listOf()


        // If anything is available, return it
        if (segments.isNotEmpty()) {
            return segments
        }

        // Reached only when config supplies no segments, so callers never get an empty list.
        val segmentsMapper = SegmentRepositoryMapper()
        return segmentsMapper.mapFromConstants()
    }

    override suspend fun removeAllSegments(): Boolean {
        println("Bleh SegmentRepository:  removing all:")
        return true
    }
}
