/*
 * Shows one media category as Compose content. Its navigation arguments become
 * MediaListContract.Args, which Koin passes to the view model. The screen sends user actions back
 * through dispatchViewAction. Side effects come back through onViewEffect to handleNavigation,
 * which goes back, opens the sport filter or starts the media player activity.
 */
package com.sydatia.ui.media.category

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeFragment
import com.sydatia.commons.baseui.WindowInsets
import com.sydatia.shared.presentation.medialist.MediaListContract
import com.sydatia.ui.media.player.MediaPlayerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MediaCategoryFragment : BaseComposeFragment<
        MediaListContract.State,
        MediaListContract.Action,
        MediaListContract.SideEffect,
        MediaCategoryViewModel>() {

    val args: MediaCategoryFragmentArgs by navArgs()

    override val windowInsets: WindowInsets = WindowInsets.STATUS_BAR

    override val viewModel: MediaCategoryViewModel by viewModel {
        parametersOf(screenArgs)
    }

    /**
     * This is a getter, so each read builds a new Args from the current navArgs. The view model
     * factory reads it when the lazily created view model is first accessed.
     */
    val screenArgs
        get() = MediaListContract.Args(
            args.mediaType,
            args.categoryId,
            args.sportId,
            args.isTeamView,
            args.categoryName,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sent after super.onViewCreated so the base class is set up first. Because onViewCreated
        // runs on each view creation, OnViewed is sent again whenever the view is recreated.
        dispatchViewAction(MediaListContract.Action.OnViewed)
    }


    @Composable
    override fun ScreenContent(state: MediaListContract.State) {
        // categoryId comes straight from the navigation arguments, passed alongside state rather
        // than read from it.
        MediaCategoryScreen(
            state,
            categoryId = args.categoryId,
            dispatch = { action ->
                dispatchViewAction(action)
            },
        )
    }

    override fun onViewEffect(effect: MediaListContract.SideEffect) {
        when(effect){
            is MediaListContract.SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    fun handleNavigation(screen: MediaListContract.Screen) {
        // Any other Screen subtype falls to else and is ignored.
        when (screen) {
            is MediaListContract.Screen.Previous -> navigateBack()
            is MediaListContract.Screen.SportFilterScreen -> {
                val action = MediaCategoryFragmentDirections.toSportFilter(screen.sourceId,screen.selectedSport)
               navigate(action)
            }

            is MediaListContract.Screen.MediaPlayer -> MediaPlayerActivity.start(
                requireContext(),
                screen.mediaId,
                screen.mediaType,
                screen.leanStreamUrl,
            )

            else -> Unit
        }
    }
}
