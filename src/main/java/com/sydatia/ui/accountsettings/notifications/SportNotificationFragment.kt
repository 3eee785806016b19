/*
 * Hosts the sport notification settings screen and applies the view model's tag decisions to the
 * Airship push channel. The view model is built from the navigation argument's sport id and the
 * channel's current tags, so it starts from the tags already on the device. Screen actions reach
 * the view model through dispatchViewAction, and its side effects return to onViewEffect, which
 * adds or removes a channel tag or navigates back.
 */
package com.sydatia.ui.accountsettings.notifications

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.shared.presentation.accountsettings.notifications.SportNotificationContract
import com.urbanairship.UAirship
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportNotificationFragment : BaseComposeFragment<SportNotificationContract.State, SportNotificationContract.Action, SportNotificationContract.SideEffect, SportNotificationViewModel>() {

    val args: SportNotificationFragmentArgs by navArgs()

    val airship: UAirship by inject()

    override val viewModel by viewModel<SportNotificationViewModel> {
        // The tag set is read when the view model is created, and both args and airship are
        // resolved at that point.
        parametersOf(args.sportId, airship.channel.tags)
    }

    @Composable
    override fun ScreenContent(state: SportNotificationContract.State) {
        SportNotificationScreen(state = state, dispatch = ::dispatchViewAction)
    }

    override fun onViewEffect(effect: SportNotificationContract.SideEffect) {
        when (effect) {
            is SportNotificationContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is SportNotificationContract.SideEffect.AddTag -> {
                // Each side effect opens its own editor and commits one tag change with apply.
                airship.channel.editTags()
                    .addTag(effect.tagKey)
                    .apply()
            }

            is SportNotificationContract.SideEffect.RemoveTag -> {
                airship.channel.editTags()
                    .removeTag(effect.tagKey)
                    .apply()
            }
        }
    }

    fun handleNavigation(screen: SportNotificationContract.Screen) {
        when (screen) {
            is SportNotificationContract.Screen.Previous -> navigateBack()
        }
    }
}
