/*
 * Holds an event's identifier plus the preview fields PreviewContent requires; only sportType may
 * be null.
 */
package com.sydatia.shared.domain.ticketmaster.model

import com.sydatia.shared.domain.base.model.PreviewContent

data class TicketMasterEvent(
    val id: String,
    override val imageUrl: String,
    override val sportType: String?,
    override val displayDate: String,
    override val title: String,
    override val contentUrl: String
) : PreviewContent
