/*
 * Connects the app's ticketing handler contract to TmAccountSdk. launch assigns the SDK's
 * memberListener and moduleListener before opening the SDK with the consumer key and display name,
 * so events from the opened UI find them. Member events are converted by toUserData and passed to
 * the callback last stored by setUserCallback. getToken forwards straight to the SDK.
 */
package com.sydatia.ticketmaster

import android.app.Activity
import com.sydatia.features.TicketMasterHandler
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.presentation.main.AppScreen
import com.example.partner.ticketmaster.TmAccountSdk
import com.example.partner.ticketmaster.TmMember

class TicketMasterHandlerImpl : TicketMasterHandler {

    /**
     * Null until setUserCallback runs; member events arriving before then are dropped.
     */
    private var userCallback: ((TicketMasterUserData?) -> Unit)? = null

    override fun launch(
        activity: Activity,
        consumerKey: String,
        displayName: String,
        onVenueNextFeature: (VenueNextFeature, TicketMasterUserData) -> Unit,
        onInternalDeeplink: (AppScreen) -> Unit,
    ) {
        // userCallback is read when each event fires, so a callback set after launch still gets
        // later updates.
        TmAccountSdk.memberListener = { member -> userCallback?.invoke(member?.toUserData()) }
        // The SDK's one venue module, food ordering, opens VenueNext for the signed-in member.
        TmAccountSdk.moduleListener = {
            TmAccountSdk.signedIn?.let { onVenueNextFeature(VenueNextFeature.F_AND_B, it.toUserData()) }
        }
        TmAccountSdk.open(activity, consumerKey, displayName)
    }

    override fun getToken(callback: (String?) -> Unit) {
        TmAccountSdk.getToken(callback)
    }

    override fun setUserCallback(callback: (TicketMasterUserData?) -> Unit) {
        userCallback = callback
    }

    private fun TmMember.toUserData() = TicketMasterUserData(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = email,
        globalId = globalId,
        accessToken = token,
    )
}
