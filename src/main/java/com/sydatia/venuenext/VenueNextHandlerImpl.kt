/*
 * Connects the app's VenueNextHandler contract to VenueNextSdk. initialize passes the sport
 * organisation, the private key and a fixed set of user fields, and launch re-runs that setup
 * before opening the feature by its flag.
 */
package com.sydatia.venuenext

import android.content.Context
import com.sydatia.features.VenueNextHandler
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams
import com.example.partner.venuenext.VenueNextSdk

class VenueNextHandlerImpl : VenueNextHandler {

    override fun initialize(sportOrg: String, params: VenueNextParams?) {
        // With null params the key and every map value are null, but all six keys are still sent.
        VenueNextSdk.initialize(
            sportOrg,
            params?.privateKey,
            mapOf(
                "externalId" to params?.externalId,
                "email" to params?.externalEmail,
                "firstName" to params?.firstName,
                "lastName" to params?.lastName,
                "provider" to params?.provider,
                "accessToken" to params?.accessToken,
            )
        )
    }

    override fun launch(context: Context, sportOrg: String, feature: VenueNextFeature, params: VenueNextParams?) {
        // Each launch sets the SDK up for its instance and user before the feature opens.
        initialize(sportOrg, params)
        VenueNextSdk.open(context, feature.flag)
    }
}
