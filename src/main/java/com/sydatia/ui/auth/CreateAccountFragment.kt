/*
 * Hosts the create-account screen as a Compose fragment. The base class renders each State through
 * ScreenContent, and UI events and keyboard visibility changes go to the view model as Actions
 * through dispatchViewAction. SideEffects come back through onViewEffect, where each Navigate
 * target becomes a navigation direction, a backwards navigation through the helper, or a URL
 * launch. Both the view model and the email prefill depend on the navigation arguments, which
 * supply navParent and email.
 */
package com.sydatia.ui.auth

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.auth.CreateAccountContract.Action
import com.sydatia.shared.presentation.auth.CreateAccountContract.Action.SetEmailAddress
import com.sydatia.shared.presentation.auth.CreateAccountContract.Action.ToggleKeyboard
import com.sydatia.shared.presentation.auth.CreateAccountContract.Screen
import com.sydatia.shared.presentation.auth.CreateAccountContract.SideEffect
import com.sydatia.shared.presentation.auth.CreateAccountContract.State
import com.sydatia.util.BackStackNavigator
import com.sydatia.util.launchUrl
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateAccountFragment :
    BaseComposeFragment<State, Action, SideEffect, CreateAccountViewModel>() {

    val args: CreateAccountFragmentArgs by navArgs()

    val backStackNavigator: BackStackNavigator by lazy {
        // Lazy, so navController is first read when a backwards navigation happens, not when the
        // fragment is constructed.
        BackStackNavigator(navController)
    }

    override val windowInsets: WindowInsets
        get() = WindowInsets.SYSTEM_BARS

    override val viewModel: CreateAccountViewModel by viewModel {
        // Koin receives args.navParent as a parameter when it builds the view model, so the
        // navigation arguments are read when the view model is first accessed.
        parametersOf(args.navParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each keyboard show or hide becomes a ToggleKeyboard action carrying the new visibility;
        // the listener is bound to viewLifecycleOwner, so it stops with the view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {
            dispatchViewAction(ToggleKeyboard(it))
        }

        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ScreenContent(state: State) {
        // Prefill the email passed in through the navigation arguments
        LaunchedEffect(args.email) {
            // Keyed on args.email, so the action runs when the screen first composes and not on
            // every recomposition caused by a state change.
            dispatchViewAction(SetEmailAddress(args.email))
        }

        CreateAccountScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    fun handleNavigation(screen: Screen) {
        when (screen) {
            is Screen.SportsSelection -> navigate(
                CreateAccountFragmentDirections.toSportSelection(
                    screen.navParent
                )
            )

            is Screen.Previous -> {
                // Previous and AccountSettings both go back through the helper, using the
                // navParent carried by the screen.
                backStackNavigator.handleBackwardsNavigation(navParent = screen.navParent)
            }

            is Screen.SegmentSelection -> {
                navigate(
                    CreateAccountFragmentDirections.toSegmentSelection(
                        screen.navParent,
                        false
                    )
                )
            }

            is Screen.WebView -> launchUrl(screen.url)
            is Screen.AccountSettings -> backStackNavigator.handleBackwardsNavigation(
                navParent = screen.navParent
            )
        }
    }
}
