/*
 * Serializable request body that pairs a header with one command, both required at construction.
 */
package com.sydatia.shared.data.api.ticketmaster.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketMasterCustomerRequestApiModel (
    val header : TicketMasterCustomerRequestHeaderApiModel,
    val command1 : TicketMasterCustomerRequestCommandApiModel,
)
