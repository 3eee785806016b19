/*
 * Starts a VenueNext feature for one instance id, either directly or after fetching a TicketMaster
 * token whose callback performs the launch.
 */
package com.sydatia.ui.main

import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams

internal class VenueNextLaunchAction(
    private val params: VenueNextParams?,
    private val activity: MainActivity,
    private val instanceId: String,
    private val feature: VenueNextFeature
) : () -> Unit {
    override fun invoke() {
        // TicketMaster-backed venues need a token before the handler is launched
        if (params != null && params.isTicketMasterProvider()) {
            // If ticketMasterHandler is null, the safe call skips getToken and nothing is
            // launched.
            activity.featureServiceProvider.ticketMasterHandler
                ?.getToken(VenueNextTokenCallback(activity, instanceId, feature, params))
        } else {
            // Null params also take this branch and reach the handler as null.
            activity.launchVenueNextHandler(instanceId, feature, params)
        }
    }
}
