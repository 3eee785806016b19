/*
 * Carries optional VenueNext user details, all null by default; only accessToken can be reassigned
 * after construction.
 */
package com.sydatia.shared.domain.config.model.venuenext

data class VenueNextParams(
    val externalId: String? = null,
    val externalEmail: String? = null,
    val privateKey: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val provider: String? = null,
    val phoneNumber: String? = null,
    var accessToken: String? = null,
) {
    companion object {
        const val TICKET_MASTER_PROVIDER = "ticketmaster"
    }

    /**
     * Exact, case-sensitive match, so a null or differently cased provider yields false.
     */
    fun isTicketMasterProvider() = provider == TICKET_MASTER_PROVIDER
}
