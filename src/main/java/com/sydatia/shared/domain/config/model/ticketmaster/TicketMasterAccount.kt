/*
 * Immutable record of one account: id, menu label and consumer key.
 */
package com.sydatia.shared.domain.config.model.ticketmaster

data class TicketMasterAccount(
    val id: String,
    val menuLabel: String,
    val consumerKey: String,
)
