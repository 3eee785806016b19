/*
 * Hosts the schedule filter as a Compose dialog: the view model's state is drawn by
 * ScheduleFilterScreen, and user actions go back through dispatchViewAction. On first composition
 * it sends Init with the filter name and passes sourceId, both from the navigation args, to the
 * screen. Side effects from the store come back through onViewEffect, where a Navigate to Previous
 * closes the dialog.
 */
package com.sydatia.ui.schedule.filter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract.Action
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract.Screen
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract.SideEffect
import com.sydatia.shared.presentation.schedule.filter.ScheduleFilterContract.State
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleFilterFragment :
    BaseComposeDialogFragment<State, Action, SideEffect, ScheduleFilterViewModel>() {

    override val viewModel by viewModel<ScheduleFilterViewModel>()

    val args: ScheduleFilterFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rounded corners and height are applied to the dialog's parent container rather than the
        // composed view, so the cast assumes that parent is a View.
        val parent = view.parent as View
        setDialogRoundedCorners(parent)
        setDialogHeight(0.5f)
    }

    @Composable
    override fun ScreenContent(state: State) {
        // The Unit key runs this once each time the content enters composition, not on every state
        // change; recreating the view sends Init again.
        LaunchedEffect(Unit) {
            viewModel.store.dispatch(Action.Init(args.filter.name))
        }

        ScheduleFilterScreen(
            state = state,
            sourceId = args.sourceId,
            dispatch = ::dispatchViewAction,
        )
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Navigate -> handleNavigation(effect.screen)
        }
    }

    fun handleNavigation(screen: Screen) {
        when (screen) {
            is Screen.Previous -> navigateBack()
        }
    }
}
