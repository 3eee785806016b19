/*
 * Hosts the sport-selection onboarding step as a Compose screen whose view model is built from the
 * parent screen passed in the navigation arguments. State from the view model is drawn by
 * ScreenContent, and user actions go back through dispatchViewAction. Navigate side effects return
 * through onViewEffect and are turned into navigation by handleNavigation. Back presses and
 * Previous screens share one BackStackNavigator, except that a back press when the parent is the
 * splash screen closes the activity.
 */
package com.sydatia.ui.sportselection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.onboarding.sportselection.SportSelectionContract
import com.sydatia.util.BackStackNavigator
import com.sydatia.util.setBackPressedDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportSelectionFragment
    : BaseComposeFragment<SportSelectionContract.State, SportSelectionContract.Action,
        SportSelectionContract.SideEffect, SportSelectionViewModel>() {

    // The navigation parent goes to Koin as a definition parameter, so the view model is built
    // knowing which screen opened this one.
    override val viewModel by viewModel<SportSelectionViewModel> {
        parametersOf(args.navParent)
    }

    override val windowInsets = WindowInsets.SYSTEM_BARS

    // Lazy, so navController is read only when a backwards navigation first happens, not when the
    // fragment is constructed.
    private val backStackNavigator by lazy { BackStackNavigator(navController) }

    val args: SportSelectionFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackPressedDispatcher {
            // Coming straight from the splash screen there is nothing to go back to
            if (args.navParent == NavParent.SPLASH) {
                requireActivity().finish()
            } else {
                backStackNavigator.handleBackwardsNavigation(args.navParent)
            }
        }
    }

    @Composable
    override fun ScreenContent(state: SportSelectionContract.State) {
        SportSelectionScreen(state = state, dispatch = ::dispatchViewAction)
    }

    // Any side effect other than Navigate is dropped here.
    override fun onViewEffect(effect: SportSelectionContract.SideEffect) {
        (effect as? SportSelectionContract.SideEffect.Navigate)?.let {
            handleNavigation(it.screen)
        }
    }

    fun handleNavigation(screen: SportSelectionContract.Screen) {
        when (screen) {
            is SportSelectionContract.Screen.Home -> navigate(
                SportSelectionFragmentDirections.toHome()
            )
            is SportSelectionContract.Screen.NotificationScreen -> navigate(
                SportSelectionFragmentDirections.toNotificationSelection(NavParent.SPORT_SELECTION)
            )
            is SportSelectionContract.Screen.NavigateUp ->
                navController.navigateUp()
            is SportSelectionContract.Screen.Previous -> {
                // Uses the parent carried by the effect, which can differ from args.navParent.
                backStackNavigator.handleBackwardsNavigation(screen.navParent)
            }
        }
    }
}
