/*
 * Shows the game files screen in a dialog fragment that applies no window insets, with its view
 * model supplied by Koin. The base class passes state into ScreenContent, and the dispatch hook
 * there sends user actions to the view model. One-off side effects come back through onViewEffect.
 */
package com.sydatia.ui.gamefiles

import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.Action
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.Screen
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.SideEffect
import com.sydatia.shared.presentation.gamedetail.GameFilesContract.State
import com.sydatia.util.launchUrl

internal class GameFilesFragment : BaseComposeDialogFragment<State, Action, SideEffect, GameFilesViewModel>() {

    override val windowInsets: WindowInsets = WindowInsets.NONE

    override val viewModel: GameFilesViewModel by viewModel()

    @Composable
    override fun ScreenContent(state: State) {
        GameFilesScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SideEffect) {
        // A Navigate effect opens the URL of a WebView screen, while a DeepLink effect goes to
        // sdkHost as an internal deep link.
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(screen = effect.screen)
            is SideEffect.DeepLink -> sdkHost.handleInternalDeeplink(screen = effect.screen)
        }
    }

    private fun handleNavigation(screen: Screen) {
        when (screen) {
            is Screen.WebView -> launchUrl(screen.url)
        }
    }
}
