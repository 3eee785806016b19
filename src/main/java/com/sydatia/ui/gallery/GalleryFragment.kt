/*
 * Hosts the gallery screen in Compose and links it to its view model. On first composition it
 * sends one Init action built from the navigation arguments, keeps the status bar hidden while the
 * state asks for full screen, and renders GalleryScreen with dispatchViewAction as its callback.
 * Side effects flow back through onViewEffect, which either navigates back or opens the system
 * share sheet.
 */
package com.sydatia.ui.gallery

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.shared.presentation.gallery.GalleryContract.Action
import com.sydatia.shared.presentation.gallery.GalleryContract.SideEffect
import com.sydatia.shared.presentation.gallery.GalleryContract.State
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalleryFragment : BaseComposeFragment<State, Action, SideEffect, GalleryViewModel>() {

    override val windowInsets = WindowInsets.NONE

    override val viewModel by viewModel<GalleryViewModel>()

    val args by navArgs<GalleryFragmentArgs>()

    @Composable
    override fun ScreenContent(state: State) {
        val systemUiController = rememberSystemUiController()
        // Keyed on Unit, so Init is sent once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            dispatchViewAction(
                Action.Init(
                    args.galleryId,
                    args.photoCount
                )
            )
        }
        // Re-runs only when the flag changes, so the status bar is toggled once per change rather
        // than on each new state.
        LaunchedEffect(state.shouldDisplayFullScreen) {
            systemUiController.isStatusBarVisible = !state.shouldDisplayFullScreen
        }
        GalleryScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SideEffect) {

        when (effect) {
            is GalleryContract.SideEffect.Navigate -> handleNavigation(effect.screen)
            is GalleryContract.SideEffect.ShareContent -> shareContent(effect.contentUrl)
        }

    }

    fun handleNavigation(screen: GalleryContract.Screen) {
        when (screen) {
            is GalleryContract.Screen.Previous -> navigateBack()
        }
    }

    fun shareContent(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
