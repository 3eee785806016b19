/*
 * Hosts the all-access login screen in a dialog whose view model comes from Koin. The Compose
 * screen passes user actions to dispatchViewAction. Side effects return through onViewEffect,
 * where navigation either dismisses the dialog or opens a URL.
 */
package com.sydatia.ui.auth

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.auth.AllAccessLoginContract
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllAccessLoginFragment : BaseComposeDialogFragment<AllAccessLoginContract.State, AllAccessLoginContract.Action, AllAccessLoginContract.SideEffect, AllAccessLoginViewModel>() {
    override val viewModel: AllAccessLoginViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The corners are set on the parent view, so the cast throws if that parent is null or not
        // a View.
        setDialogRoundedCorners(view.parent as View)
        setDialogHeight(1.3f)
    }

    @Composable
    override fun ScreenContent(state: AllAccessLoginContract.State) {
        AllAccessLoginScreen(state = state) { action ->
            dispatchViewAction(action)
        }
    }

    override fun onViewEffect(effect: AllAccessLoginContract.SideEffect) {
        // Only Navigate effects do anything here. Any other effect is ignored, as are screens
        // other than Previous and WebView.
        when (effect) {
            is AllAccessLoginContract.SideEffect.Navigate -> {
                handleNavigation(effect.screen)
            }

            else -> Unit
        }
    }

    fun handleNavigation(screen: AllAccessLoginContract.Screen) {
        when (screen) {
            AllAccessLoginContract.Screen.Previous -> dismiss()

            is AllAccessLoginContract.Screen.WebView -> {
                launchUrl(screen.url)
            }

            else -> Unit
        }
    }
}
