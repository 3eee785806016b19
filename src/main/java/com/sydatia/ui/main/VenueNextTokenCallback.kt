/*
 * The token callback used by VenueNextLaunchAction: once a token arrives, it launches the
 * VenueNext handler with that token.
 */
package com.sydatia.ui.main

import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams

internal class VenueNextTokenCallback(
    private val activity: MainActivity,
    private val instanceId: String,
    private val feature: VenueNextFeature,
    private val params: VenueNextParams
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // copy keeps every other field of params and replaces only accessToken; a null token is
        // still set and launched.
        activity.launchVenueNextHandler(instanceId, feature, params.copy(accessToken = token))
    }
}
