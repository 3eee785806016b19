/*
 * Hosts the sport filter screen in a dialog and links it to its view model. Actions from
 * SportsFilterScreen go to dispatchViewAction, and a Dismiss side effect closes the dialog through
 * navigateBack. The view model is built from the source and selected sport in the navigation
 * arguments.
 */
package com.sydatia.ui.media.filter

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs

import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.sports.SportsFilterContract

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportsFilterDialogFragment : BaseComposeDialogFragment<
        SportsFilterContract.State,
        SportsFilterContract.Action,
        SportsFilterContract.SideEffect,
        SportsFilterViewModel
        >() {

    // Both delegates are lazy, so args is read only when the view model is first needed, even
    // though it is declared below.
    override val viewModel: SportsFilterViewModel by viewModel {
        parametersOf(
            SportsFilterContract.Args(
                sourceId = args.sourceId,
                sportId = args.selectedSport
            )
        )
    }

    val args: SportsFilterDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Styling targets the dialog's parent view, not the content view, asking for rounded
        // corners and a heightFraction of 0.9.
        view.parent.let {
            setDialogRoundedCorners(it as View)
            setDialogHeight(heightFraction = 0.9f)
        }
    }

    @Composable
    override fun ScreenContent(state: SportsFilterContract.State) {
        SportsFilterScreen(state) { dispatchViewAction(it) }
    }

    override fun onViewEffect(effect: SportsFilterContract.SideEffect) {
        when (effect) {
            is SportsFilterContract.SideEffect.Dismiss -> navigateBack()
        }
    }
}
