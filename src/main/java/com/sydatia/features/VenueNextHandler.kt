/*
 * Declares how VenueNext features are set up and opened for a given sport organisation.
 */
package com.sydatia.features

import android.content.Context
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextParams

/**
 * Handler for VenueNext SDK integration
 */
interface VenueNextHandler {
    fun initialize(sportOrg: String, params: VenueNextParams? = null)
    /**
     * Params defaults to null, so callers may leave it out.
     */
    fun launch(context: Context, sportOrg: String, feature: VenueNextFeature, params: VenueNextParams? = null)
}
