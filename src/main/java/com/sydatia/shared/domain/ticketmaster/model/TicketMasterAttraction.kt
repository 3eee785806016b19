/*
 * Carries an attraction's identifier and upcoming event count alongside the shared preview fields
 * it supplies through PreviewContent.
 */
package com.sydatia.shared.domain.ticketmaster.model

import com.sydatia.shared.domain.base.model.PreviewContent

data class TicketMasterAttraction(
    val id: String,
    val upcomingEvents: Int,
    override val imageUrl: String,
    override val sportType: String?,
    override val displayDate: String,
    override val title: String,
    override val contentUrl: String
) : PreviewContent
