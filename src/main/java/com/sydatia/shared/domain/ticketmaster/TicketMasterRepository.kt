/*
 * Declares suspend calls for attractions, one attraction's events, per-attraction upcoming-event
 * counts and user handling, each returning its outcome inside RepositoryResult.
 */
package com.sydatia.shared.domain.ticketmaster

import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterAttraction
import com.sydatia.shared.domain.ticketmaster.model.TicketMasterEvent

interface TicketMasterRepository {
    suspend fun fetchAttractions(): RepositoryResult<List<TicketMasterAttraction>>

    suspend fun fetchEventsByAttractionId(attractionId: String): RepositoryResult<List<TicketMasterEvent>>

    suspend fun getUpcomingEventsForEachAttraction(attractionIds: List<String>): RepositoryResult<Map<String, Int>>

    /**
     * Both the data and the returned map may be null, so a successful RepositoryResult can still
     * carry no map.
     */
    suspend fun handleTicketMasterUser(data: TicketMasterUserData?, isStudent: Boolean): RepositoryResult<Map<String, Any?>?>
}
