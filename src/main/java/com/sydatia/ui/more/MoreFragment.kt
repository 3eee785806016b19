/*
 * Renders the More screen from view-model state and turns its side effects into navigation, SDK
 * launches or Airship attribute writes. Each composition passes the screen the state, the action
 * dispatcher and segment names derived from the Airship channel's tags. Side effects from the view
 * model reach onViewEffect, which either hands attributes to the Airship handler or routes an
 * AppScreen through handleNavigation. Each destination maps to a navigation direction, a URL
 * launch or an sdkHost call, and any other screen is only logged.
 */
package com.sydatia.ui.more

import androidx.compose.runtime.Composable
import co.touchlab.kermit.Logger
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.main.AppScreen
import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.util.AirshipHandler
import com.sydatia.util.launchUrl
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseComposeFragment<MoreContract.State, MoreContract.Action, MoreContract.SideEffect, MoreViewModel>() {
    override val viewModel: MoreViewModel by viewModel()
    private val airshipHandler : AirshipHandler by inject()
    /**
     * Resolved lazily through Koin and read afresh each time selected segments are computed.
     */
    private val airship by inject<UAirship>()

    @Composable
    override fun ScreenContent(state: MoreContract.State) {
        // Segment names are recomputed only when this content recomposes, because channel tags are
        // not Compose state and a tag change alone does not refresh them.
        MoreScreen(state, ::dispatchViewAction, getSelectedSegments(state))
    }

    // Names of the segments whose ids appear among the Airship channel's "custom.segment" tags
    fun getSelectedSegments(state: MoreContract.State): List<String> {
        val tags = airship.channel.tags
        // Only tags with this prefix are kept, so unrelated channel tags can never match a
        // segment.
        val attributeSegments = tags.filter { it.startsWith("custom.segment") }

        // A segment matches only when its whole id equals a kept tag: id "custom.segment.a"
        // matches that tag, while id "a" never does. Output keeps the order of state.segments, and
        // duplicate tags add no duplicate names.
        return state.segments
            .filter {segment -> attributeSegments.any { it == segment.id } }
            .map { segment -> segment.name }
    }

    override fun onViewEffect(effect: MoreContract.SideEffect) {
        when (effect) {
            is MoreContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is MoreContract.SideEffect.SaveAirshipAttributes -> airshipHandler.addAttributesToAirship(effect.attributes)
        }
    }

    fun handleNavigation(screen: AppScreen) {
        when (screen) {
            AppScreen.AccountSettings -> navigate(MoreFragmentDirections.toAccountSettings())
            AppScreen.FavouriteSports -> navigate(MoreFragmentDirections.toFavoriteSports())
            is AppScreen.WebView -> launchUrl(screen.url)
            is AppScreen.SportFile -> navigate(
                MoreFragmentDirections.toWebview(
                    screen.link,
                    true
                )
            )
            is AppScreen.Team -> navigate(MoreFragmentDirections.toTeamView(screen.sportId))
            is AppScreen.SignIn -> navigate(MoreFragmentDirections.toSignIn(screen.navParent))
            is AppScreen.Selsatro -> sdkHost.launchSelsatro(screen.config)
            is AppScreen.TicketMaster -> sdkHost.launchTicketMaster(
                screen.consumerKey,
                screen.displayName
            )
            is AppScreen.TicketMasterPurchase -> sdkHost.launchTicketMasterPurchase(
                screen.eventId,
                screen.consumerKey
            )
            is AppScreen.TicketMasterAttractions -> navigate(
                MoreFragmentDirections.toTicketmasterAttractions(
                    true
                )
            )
            is AppScreen.TicketMasterEvents -> navigate(
                MoreFragmentDirections.toTicketmasterEvents(screen.attractionId)
            )
            is AppScreen.VenueNext -> sdkHost.launchVenueNext(
                screen.instanceId,
                screen.feature,
                screen.params
            )
            is AppScreen.Media -> navigate(MoreFragmentDirections.toMediaTabHost())
            is AppScreen.CueAudio -> sdkHost.launchCueAudio()
            is AppScreen.FanMaker -> sdkHost.launchFanMaker()
            is AppScreen.VenueTicketingAlert -> sdkHost.launchVenueTicketingAlert()
            is AppScreen.FSecsOfFame -> sdkHost.launchFSecsOfFame()
            is AppScreen.Schedule -> navigate(MoreFragmentDirections.toSchedule())
            is AppScreen.FanTypeEdit -> navigate(
                MoreFragmentDirections.toFanTypeEdit(NavParent.MORE_SCREEN, true)
            )
            is AppScreen.SelsatroTicketingOptions -> navigate(MoreFragmentDirections.toSelsatroFragment())
            else -> Logger.e("Invalid screen ($screen) for More navigation. Navigation not handled")
        }
    }
}
