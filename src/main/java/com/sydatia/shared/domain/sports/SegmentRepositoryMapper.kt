/*
 * Builds the fallback segment list from a hard-coded string: it splits on double bars into
 * entries, then each entry on single bars into the two values passed to Segment.
 */
package com.sydatia.shared.domain.sports

import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.model.Segment

class SegmentRepositoryMapper :
    BaseMapper() {
    fun mapFromConstants() : List<Segment> {

        // Segments are separated by "||"; each segment's id and name by "|"
        val segmentList = "campus-student|Campus Student||campus-team-fan|Campus Team Fan||alumni|Alumni||season-ticket-holder|Season Ticket Holder||"
            .trim()
            .split("||")
            .filter { it.isNotEmpty() }

        // The trailing "||" leaves an empty entry that was already filtered out; for example
        // "alumni|Alumni" becomes ["alumni", "Alumni"].
        val segmentListAttrs = segmentList
            .map { segment ->
                segment.trim().split("|").filter { it.isNotEmpty() }
            }

        // Each entry must keep at least two parts, or reading index 1 throws.
        val segments = List(segmentListAttrs.count()) { index ->
            Segment(
                segmentListAttrs[index][0],
                segmentListAttrs[index][1]
            )
        }

        return segments
    }
}
