/*
 * Declares what an implementing host must supply: routing an internal deeplink to an AppScreen,
 * and launching named features from the identifiers or config passed in. Only launchVenueNext has
 * an optional argument, params, which defaults to null.
 */
package com.sydatia.ui.main

import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams
import com.sydatia.shared.presentation.main.AppScreen

interface SdkHost {
    fun handleInternalDeeplink(screen: AppScreen)
    fun launchVenueNext(instanceId: String, feature: VenueNextFeature, params: VenueNextParams? = null)
    fun launchVenueTicketingAlert()
    fun launchCueAudio()
    fun launchSelsatro(config: String)
    fun launchFSecsOfFame()
    fun launchFanMaker()
    fun launchTicketMaster(consumerKey: String, displayName: String)
    fun launchTicketMasterPurchase(eventId: String, consumerKey: String)
}
