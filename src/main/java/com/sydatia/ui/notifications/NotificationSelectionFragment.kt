/*
 * Hosts the notification onboarding step. It wires a Koin-provided view model, built with the
 * navParent navigation argument, to the Compose screen and handles the side effects that come back
 * through onViewEffect. Navigate effects go forward to home or back through the back stack
 * navigator. SetTags effects write tags to the Airship channel and then report TagSetSuccess to
 * the store.
 */
package com.sydatia.ui.notifications

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.onboarding.notifications.NotificationContract
import com.sydatia.util.BackStackNavigator
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationSelectionFragment :
    BaseComposeFragment<NotificationContract.State, NotificationContract.Action, NotificationContract.SideEffect, NotificationSelectionViewModel>() {

    val args: NotificationSelectionFragmentArgs by navArgs()

    private val airship: UAirship by inject()

    /**
     * Built on first use, so navController is read only when a backward navigation actually
     * happens, not when the fragment is constructed.
     */
    private val backStackNavigator by lazy {
        BackStackNavigator(navController)
    }

    override val windowInsets: WindowInsets = WindowInsets.SYSTEM_BARS

    /**
     * navParent is handed to the view model factory as a parameter, so args must be readable the
     * first time viewModel is accessed.
     */
    override val viewModel: NotificationSelectionViewModel by viewModel {
        parametersOf(args.navParent)
    }

    @Composable
    override fun ScreenContent(state: NotificationContract.State) {
        NotificationSelectionScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: NotificationContract.SideEffect) {
        when (effect) {
            is NotificationContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is NotificationContract.SideEffect.SetTags -> {
                // addTags keeps the channel's existing tags, and apply() commits the edit before
                // the success action is dispatched.
                airship.channel.editTags().addTags(effect.tags).apply()
                dispatchViewAction(NotificationContract.Action.TagSetSuccess)
            }
        }
    }

    fun handleNavigation(screen: NotificationContract.Screen) {
        when (screen) {
            is NotificationContract.Screen.Home -> {
                val navDirections = NotificationSelectionFragmentDirections.toHome()
                navigate(navDirections)
            }

            is NotificationContract.Screen.Previous -> {
                // The Previous screen carries its own navParent, which decides the backward route.
                backStackNavigator.handleBackwardsNavigation(screen.navParent)
            }

            else -> Unit
        }
    }
}
