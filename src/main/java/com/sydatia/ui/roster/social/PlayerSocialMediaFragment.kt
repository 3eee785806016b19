/*
 * Shows a bottom-sheet dialog whose Compose content draws the view model's state and sends user
 * actions back to it, while side effects from the view model become opening a URL or going back.
 */
package com.sydatia.ui.roster.social

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.roster.social.PlayerSocialContract
import com.sydatia.util.launchUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog displaying player's social media links
 */
class PlayerSocialMediaFragment : BaseComposeDialogFragment<
        PlayerSocialContract.State,
        PlayerSocialContract.Action,
        PlayerSocialContract.SideEffect,
        PlayerSocialMediaViewModel>() {

    override val viewModel by viewModel<PlayerSocialMediaViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment view's parent is cast to View and used as the sheet to round, so this cast
        // throws if the parent is not a View.
        setDialogRoundedCorners(bottomSheet = view.parent as View)
        setDialogHeight(heightFraction = 0.3f)
    }

    @Composable
    override fun ScreenContent(state: PlayerSocialContract.State) {
        // Passing dispatchViewAction as a callback lets the screen send actions without holding
        // the view model.
        PlayerSocialMediaScreen(state, ::dispatchViewAction)
    }

    override fun onViewEffect(effect: PlayerSocialContract.SideEffect) {
        when (effect) {
            is PlayerSocialContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    /**
     * A WebView screen is opened through launchUrl with its URL, and Previous goes back through
     * navigateBack.
     */
    fun handleNavigation(screen: PlayerSocialContract.Screen) {
        when (screen) {
            is PlayerSocialContract.Screen.WebView -> launchUrl(url = screen.url)
            is PlayerSocialContract.Screen.Previous -> navigateBack()
        }
    }
}
