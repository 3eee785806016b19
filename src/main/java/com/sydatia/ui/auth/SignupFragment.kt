/*
 * Hosts the sign-up screen as a Compose fragment that talks to its view model only through
 * SignupContract actions and side effects. Keyboard visibility changes and screen events go in
 * through dispatchViewAction. Side effects come back in onViewEffect, which either routes a screen
 * to handleNavigation or seeds Airship channel tags. handleNavigation turns each screen into a
 * nav-graph direction, a back-stack step or an external URL launch.
 */
package com.sydatia.ui.auth

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs

import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.auth.SignupContract
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.util.BackStackNavigator
import com.sydatia.util.launchUrl
import com.urbanairship.UAirship

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupFragment : BaseComposeFragment<SignupContract.State, SignupContract.Action, SignupContract.SideEffect, SignupViewModel>() {
    /**
     * Carries navParent, authCode and an optional email, which are read when the screen content
     * first composes.
     */
    val args: SignupFragmentArgs by navArgs()

    /**
     * Built on first use, so navController is read only when a Previous screen first arrives.
     */
    private val backStackNavigator: BackStackNavigator by lazy {
        BackStackNavigator(
            navController
        )
    }
    override val windowInsets: WindowInsets = WindowInsets.SYSTEM_BARS
    override val viewModel: SignupViewModel by viewModel()
    private val airship: UAirship by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, and registered before super.onViewCreated; each open or
        // close becomes a ToggleKeyboard action.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { isOpen ->
            dispatchViewAction(SignupContract.Action.ToggleKeyboard(isOpen))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ScreenContent(state: SignupContract.State) {
        // The Unit key keeps this from rerunning on state recomposition, so Init is always sent
        // before the optional SetEmail.
        LaunchedEffect(Unit) {
            dispatchViewAction(SignupContract.Action.Init(args.navParent, args.authCode))
            args.email?.let {
                dispatchViewAction(SignupContract.Action.SetEmail(it))
            }
        }
        SignupScreen(state, ::dispatchViewAction)
    }

    override fun onViewEffect(effect: SignupContract.SideEffect) {
        when (effect) {
            is SignupContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is SignupContract.SideEffect.InitAirshipFavSports -> {
                // Only seed the channel tags with favourite sports when none are set yet
                val tags = airship.channel.tags
                // Any existing tag, sports-related or not, skips seeding entirely.
                if (tags.isEmpty()) {
                    // Each tag is committed through its own editor and apply call.
                    effect.favSports.forEach { tag ->
                        airship.channel.editTags().addTag(tag).apply()
                    }
                }
            }
        }
    }

    fun handleNavigation(screen: SignupContract.Screen) {
        when (screen) {
            is SignupContract.Screen.CreateAccount -> SignupFragmentDirections.toCreateAccount(
                screen.email,
                screen.navParent
            ).also { navigate(it) }

            is SignupContract.Screen.SignIn -> SignupFragmentDirections.toSignIn(NavParent.SIGN_UP)
                .also { navigate(it) }

            is SignupContract.Screen.Previous -> {
                backStackNavigator.handleBackwardsNavigation(screen.navParent)
            }

            is SignupContract.Screen.WebView -> {
                // The host records screen.navParent before the URL is opened outside the
                // navigation graph.
                val host = requireNavigationHost()
                host.setNavParent(screen.navParent)
                launchUrl(screen.url)
            }

            is SignupContract.Screen.SportSelection -> {
                SignupFragmentDirections.toSportSelection(screen.navParent).also { navigate(it) }
            }

            // Matched by value rather than with is, because Home is a single object.
            SignupContract.Screen.Home -> {
                SignupFragmentDirections.toHome().also { navigate(it) }
            }

            // The store never sends this screen, and the graph has no segment selection action
            // from sign-up.
            is SignupContract.Screen.SegmentSelection -> Unit
        }
    }
}
