/*
 * Hosts the sign-in screen as a Compose fragment that drives a store-backed view model. On first
 * composition it sends an Init action built from the navigation arguments, then renders
 * SignInScreen with the current state and forwards user actions. Side effects come back through
 * onViewEffect and become either navigation or push-notification tag updates. Navigate effects are
 * routed by screen type to generated directions, the back-stack helper, or an external URL launch
 * after the nav parent is recorded on the host.
 */
package com.sydatia.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.auth.SignInContract
import com.sydatia.ui.main.NavigationHost
import com.sydatia.util.BackStackNavigator
import com.sydatia.util.launchUrl
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment :
    BaseComposeFragment<SignInContract.State, SignInContract.Action, SignInContract.SideEffect, SignInViewModel>() {

    val args: SignInFragmentArgs by navArgs()
    /**
     * Created on first use, so navController is not read while the fragment is being constructed.
     */
    private val backStackNavigator by lazy { BackStackNavigator(navController) }

    override val windowInsets = WindowInsets.SYSTEM_BARS
    override val viewModel by viewModel<SignInViewModel>()
    private val airship: UAirship by inject()

    @Composable
    override fun ScreenContent(state: SignInContract.State) {
        // Keyed on Unit, so Init is dispatched once when the screen enters composition, not again
        // on each recomposition with new state.
        LaunchedEffect(Unit) {
            dispatchViewAction(
                SignInContract.Action.Init(
                    navParent = args.navParent,
                    authCode = args.authCode
                )
            )
        }

        SignInScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SignInContract.SideEffect) {
        // Effects other than these two types are ignored.
        if (effect is SignInContract.SideEffect.Navigate) {
            handleNavigation(effect.screen)
        } else if (effect is SignInContract.SideEffect.InitAirshipFavSports) {
            // Favourite sports are only seeded as tags when the channel has none yet
            if (airship.channel.tags.isEmpty()) {
                // Each sport is committed as its own editTags/apply transaction, one per tag.
                effect.favSports.forEach {
                    airship.channel
                        .editTags()
                        .addTag(it)
                        .apply()
                }
            }
        }
    }

    fun handleNavigation(screen: SignInContract.Screen) {
        // The when covers each Screen subtype with a separate route, so adding a subtype needs a
        // branch here.
        when (screen) {
            is SignInContract.Screen.SignUp -> {
                val signup = SignInFragmentDirections.toSignup(
                    screen.navParent
                )
                navigate(signup)
            }
            is SignInContract.Screen.Home -> {
                val home = SignInFragmentDirections.toHome()
                navigate(home)
            }
            is SignInContract.Screen.Previous -> {
                // Backward navigation is handed to the helper together with the nav parent carried
                // by the screen.
                backStackNavigator.handleBackwardsNavigation(screen.navParent)
            }
            is SignInContract.Screen.WebView -> {
                val host: NavigationHost = requireNavigationHost()
                // The nav parent is stored on the host before the URL is launched, so it is held
                // outside this fragment.
                host.setNavParent(screen.navParent)
                launchUrl(screen.url)
            }
            is SignInContract.Screen.SportSelection -> {
                navigate(SignInFragmentDirections.toSportSelection(screen.navParent))
            }
            is SignInContract.Screen.SegmentSelection -> {
                val screenNav = SignInFragmentDirections.toSegmentSelection(
                    screen.navParent,
                    false
                )
                navigate(screenNav)
            }
        }
    }
}
