/*
 * Declares suspend calls that fetch attractions by id and events by attraction id, each returning
 * an ApiResult that wraps its decoded response model.
 */
package com.sydatia.shared.data.api.ticketmaster

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.ticketmaster.model.TicketMasterAttractionApiModel
import com.sydatia.shared.data.api.ticketmaster.model.TicketMasterEventApiModel

interface TicketMasterClient {
    suspend fun getAttractions(attractionsIds: List<String>, apiKey: String)
            : ApiResult<TicketMasterAttractionApiModel>
    suspend fun getEventByAttractionsIds(attractionsIds: List<String>, apiKey: String, venueIds: List<String>? = null)
            : ApiResult<TicketMasterEventApiModel>
}
