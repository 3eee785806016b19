/*
 * Hosts the splash screen in a Compose fragment. Each composition records the latest state and
 * draws SplashScreen, and user actions go back through dispatchViewAction. The view model's side
 * effects either pick the next destination, each tagged with the splash as parent, or register
 * test ad devices with the Mobile Ads SDK.
 */
package com.sydatia.ui.splash

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.shared.presentation.splash.SplashContract
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseComposeFragment<
        SplashContract.State,
        SplashContract.Action,
        SplashContract.SideEffect,
        SplashViewModel
        >() {

    // Stays null until ScreenContent first runs, then holds the state last drawn.
    var state: SplashContract.State? = null

    override val viewModel: SplashViewModel by viewModel()

    override val windowInsets: WindowInsets = WindowInsets.NONE

    @Composable
    override fun ScreenContent(
        state: SplashContract.State,
    ) {
        this.state = state
        SplashScreen(state, ::dispatchViewAction)
    }

    override fun onViewEffect(effect: SplashContract.SideEffect) {
        when (effect) {
            is SplashContract.SideEffect.Navigate -> when (effect.screen) {
                SplashContract.Screen.SegmentSelection -> {
                    // Only the segment selection route takes the extra false argument next to the
                    // parent.
                    navigate(SplashFragmentDirections.toSegmentSelection(NavParent.SPLASH, false))
                }
                SplashContract.Screen.SportSelection -> {
                    navigate(SplashFragmentDirections.toSportSelection(NavParent.SPLASH))
                }
                SplashContract.Screen.Signup -> {
                    navigate(SplashFragmentDirections.toSignup(NavParent.SPLASH))
                }
                SplashContract.Screen.Login -> {
                    navigate(SplashFragmentDirections.toSignIn(NavParent.SPLASH))
                }
                SplashContract.Screen.Home -> {
                    // Navigate home whenever the fragment reaches the resumed state
                    lifecycleScope.launch {
                        // repeatOnLifecycle runs the block each time the lifecycle enters RESUMED
                        // and cancels it on leaving. A Home effect that arrives while the fragment
                        // is paused therefore waits for resume rather than navigating from the
                        // background.
                        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            navigate(SplashFragmentDirections.toHome())
                        }
                    }
                }
            }
            is SplashContract.SideEffect.RegisterTestDevices -> {
                registerTestAdDevices(effect.deviceIds)
            }
            // Onboarding is not complete: the splash stays and shows its sign-in choices. MainActivity
            // dispatches the launch intent's deep link itself.
            SplashContract.SideEffect.ProcessDeepLink -> Unit
        }
    }

    // Replaces the process-wide Mobile Ads request configuration with one listing these ids as
    // test devices, so ad requests made after this call use it.
    fun registerTestAdDevices(deviceIds: List<String>) {
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(deviceIds)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
    }
}
