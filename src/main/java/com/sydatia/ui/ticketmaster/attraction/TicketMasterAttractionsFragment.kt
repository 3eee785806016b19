/*
 * Hosts the attraction list in a Compose fragment. ScreenContent draws each State and hands
 * dispatchViewAction to the screen as its action callback, while side effects arrive in
 * onViewEffect. A Navigate effect goes to handleNavigation, which turns the chosen Screen into a
 * generated navigation action that carries the attractionId to the events destination.
 */
package com.sydatia.ui.ticketmaster.attraction

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.ticketmaster.attraction.TicketMasterAttractionContract
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketMasterAttractionsFragment : BaseComposeFragment<
    TicketMasterAttractionContract.State,
    TicketMasterAttractionContract.Action,
    TicketMasterAttractionContract.SideEffect,
    TicketMasterAttractionsViewModel,
>() {

    /**
     * Resolved lazily from Koin's view-model definitions, so the instance is created the first
     * time it is used.
     */
    override val viewModel: TicketMasterAttractionsViewModel by viewModel()
    private val args: TicketMasterAttractionsFragmentArgs by navArgs()

    @Composable
    override fun ScreenContent(state: TicketMasterAttractionContract.State) {
        // onNavigateBack is null unless the nav argument showBackButton is true, so the screen is
        // given no back action when opened without that flag.
        TicketMasterAttractionsScreen(
            state = state,
            dispatch = ::dispatchViewAction,
            onNavigateBack = if (args.showBackButton) { { navigateBack() } } else null,
        )
    }

    override fun onViewEffect(effect: TicketMasterAttractionContract.SideEffect) {
        // Any other kind of side effect is ignored here.
        if (effect is TicketMasterAttractionContract.SideEffect.Navigate) {
            handleNavigation(effect.screen)
        }
    }

    private fun handleNavigation(screen: TicketMasterAttractionContract.Screen) {
        when (screen) {
            is TicketMasterAttractionContract.Screen.TicketMasterEventsScreen -> {
                navigate(TicketMasterAttractionsFragmentDirections.toTicketmasterEvents(screen.attractionId))
            }
        }
    }
}
