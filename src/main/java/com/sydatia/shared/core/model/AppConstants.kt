package com.sydatia.shared.core.model

import com.sydatia.shared.domain.config.model.ticketmaster.TicketMasterAccount

/**
 * Per-school settings of the partner features. A null or empty value means the feature is not
 * set up for this app.
 */
object AppConstants {
    val ticketMasterAccounts: List<TicketMasterAccount> = listOf(TicketMasterAccount("general", "Tickets", "YOUR_CONSUMER_KEY"))
    val ticketMasterAttractionsIds: List<String> = listOf("KSTA-FB", "KSTA-WBB", "KSTA-MSOC")
    val ticketMasterVenueIds: List<String>? = null

    /**
     * Venue instance name to its private key.
     */
    val venueNextInstances: Map<String, String?> = emptyMap()

    val selsatroConfig: String? = null
    val selsatroDomain: String? = null
    val selsatroManageTicketsUrl: String? = "https://athletics.example/tickets/manage"
    val selsatroPurchaseTicketsUrl: String? = "https://athletics.example/tickets/purchase"

    val leanStreamCollegeId: String? = null
    val leanStreamCategoryTitle: String? = null

    /**
     * Seconds of media a fan must reach to earn the reward.
     */
    val fanMakerMediaPosition: Int? = null
    val fanMakerClientId: String? = null
    val fanMakerClientSecret: String? = null

    val fifteenSecondsOfFameDomain: String? = null

    const val LINK_LIVE_MEDIA_SUBSCRIPTION = "/plans"
    const val LINK_VOD_SUBSCRIPTION = "/plans"
}
