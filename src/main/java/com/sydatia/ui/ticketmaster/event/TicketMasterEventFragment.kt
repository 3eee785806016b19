/*
 * Shows a Ticketmaster event screen in Compose, starts it with the attraction id from the
 * navigation arguments, and turns the view model's navigation side effects into a purchase launch
 * through sdkHost.
 */
package com.sydatia.ui.ticketmaster.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs

import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.ticketmaster.event.TicketMasterEventContract

import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketMasterEventFragment :
    BaseComposeFragment<TicketMasterEventContract.State, TicketMasterEventContract.Action, TicketMasterEventContract.SideEffect, TicketMasterEventViewModel>() {

    override val viewModel: TicketMasterEventViewModel by viewModel()

    val args: TicketMasterEventFragmentArgs by navArgs()

    @Composable
    override fun ScreenContent(state: TicketMasterEventContract.State) {
        // Keyed on Unit, so Init is sent once when this content enters composition, not again on
        // each recomposition caused by a new state.
        LaunchedEffect(Unit) {
            dispatchViewAction(TicketMasterEventContract.Action.Init(args.attractionId))
        }
        TicketMasterEventScreen(
            state = state,
            dispatch = ::dispatchViewAction,
            onNavigateBack = { navigateBack() }
        )
    }

    override fun onViewEffect(effect: TicketMasterEventContract.SideEffect) {
        when (effect) {
            is TicketMasterEventContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    /**
     * Passes the event id and consumer key carried by PurchaseSdk straight to sdkHost to start the
     * purchase flow.
     */
    fun handleNavigation(screen: TicketMasterEventContract.Screen) {
        when (screen) {
            is TicketMasterEventContract.Screen.PurchaseSdk ->
                sdkHost.launchTicketMasterPurchase(
                    screen.eventId,
                    screen.consumerKey
                )
        }
    }
}
