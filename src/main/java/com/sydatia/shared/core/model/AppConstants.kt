/*
 * Keeps every setting as a property of a single object, created the first time any of them is
 * read. Most values are nullable so that a feature can be left unset. The two link paths are const
 * strings rather than plain properties.
 */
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
    val venueNextInstances: Map<String, String?> = mapOf("springfield" to "YOUR_VENUENEXT_PRIVATE_KEY")

    /**
     * JSON config text for the ticket SDK. trimIndent removes the shared leading indent and the
     * blank first and last lines, so the text starts at the opening brace.
     */
    val selsatroConfig: String? = """
        {"defaultConfig": {
            "channelCode": "MOBILE",
            "sdkKey": "YOUR_SELSATRO_SDK_KEY",
            "applicationId": "YOUR_SELSATRO_APPLICATION_ID",
            "uiOptions": {"logoImage": "https://images.example/logo.png", "accentColor": "#1B2A4A",
                "permissions": {"statusBar": true, "camera": false},
                "contactURL": "https://athletics.example/contact", "privacyURL": "https://athletics.example/privacy",
                "tosURL": "https://athletics.example/terms"},
            "organizationId": 1,
            "distributorCode": "YOUR_SELSATRO_DISTRIBUTOR_CODE",
            "route": {"params": {"policyCode": "WEB"},
                "uiOptions": {"forgotPasswordUrl": "https://tickets.athletics.example/forgot",
                    "loginDomain": "tickets.athletics.example", "itemImage": "https://images.example/item.png",
                    "loginImage": "https://images.example/login.png",
                    "accessibleSeatingUrl": "https://athletics.example/accessible-seating",
                    "logoImage": "https://images.example/logo.png"}},
            "debug": false,
            "demo": true
        }}
    """.trimIndent()
    /**
     * Holds the bare domain, while the two values after it are full urls.
     */
    val selsatroDomain: String? = "tickets.athletics.example"
    val selsatroManageTicketsUrl: String? = "https://athletics.example/tickets/manage"
    val selsatroPurchaseTicketsUrl: String? = "https://athletics.example/tickets/purchase"

    val leanStreamCollegeId: String? = "700"
    val leanStreamCategoryTitle: String? = "Radio Archive"

    /**
     * Seconds of media a fan must reach to earn the reward.
     */
    val fanMakerMediaPosition: Int? = 30
    val fanMakerClientId: String? = "YOUR_FANMAKER_CLIENT_ID"
    val fanMakerClientSecret: String? = "YOUR_FANMAKER_CLIENT_SECRET"

    val fifteenSecondsOfFameDomain: String? = "https://fans.athletics.example/"

    /**
     * Both subscription kinds use the same relative path.
     */
    const val LINK_LIVE_MEDIA_SUBSCRIPTION = "/plans"
    const val LINK_VOD_SUBSCRIPTION = "/plans"
}
