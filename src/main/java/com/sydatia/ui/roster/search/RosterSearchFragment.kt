/*
 * Hosts the roster search screen in a fragment. Navigation arguments become the store parameters
 * of the view model. RosterSearchScreen renders each state and sends actions back through
 * dispatchViewAction. onViewEffect turns navigation side effects into either a move to personnel
 * detail or a step back.
 */
package com.sydatia.ui.roster.search

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.Action
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.RosterSearchStoreParams
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.Screen
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.SideEffect
import com.sydatia.shared.presentation.roster.search.RosterSearchContract.State
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RosterSearchFragment : BaseComposeFragment<State, Action, SideEffect, RosterSearchViewModel>() {
    val args: RosterSearchFragmentArgs by navArgs()

    /**
     * Koin's viewModel delegate runs this lambda only on first access, so args are read once the
     * fragment already has its arguments.
     */
    override val viewModel: RosterSearchViewModel by viewModel {
        parametersOf(RosterSearchStoreParams(filter = args.filter, sportShortName = args.sportShortName))
    }

    @Composable
    override fun ScreenContent(state: State) {
        RosterSearchScreen(state = state, dispatch = ::dispatchViewAction)
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    /**
     * PersonnelDetail fields are passed to the generated direction by position, so their order
     * must match its parameter list.
     */
    fun handleNavigation(screen: Screen) {
        when (screen) {
            is Screen.PersonnelDetail -> navigate(
                RosterSearchFragmentDirections.toPersonnelDetail(
                    screen.type,
                    screen.id,
                    screen.rosterId,
                    screen.playerRosterId,
                    screen.sportShortName
                )
            )

            Screen.Previous -> navigateBack()
        }
    }
}
