/*
 * Shows the roster filter screen as a Compose dialog. The navigation arguments reach the view
 * model through an Init action when the content first composes, user input from RosterFilterScreen
 * is forwarded as actions, and a Dismiss side effect closes the dialog by navigating back.
 */
package com.sydatia.ui.roster.filter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract.Action
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract.SideEffect
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract.State
import org.koin.android.ext.android.inject

class RosterFilterFragment :
    BaseComposeDialogFragment<State, Action, SideEffect, RosterFilterViewModel>() {
    override val viewModel: RosterFilterViewModel by inject()
    val args: RosterFilterFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The corner and height styling goes on the parent of the fragment's view, not on the view
        // itself.
        val view = (view.parent as View)
        setDialogRoundedCorners(view)
        setDialogHeight(0.5f)
    }

    @Composable
    override fun ScreenContent(state: State) {
        // Keying on Unit dispatches Init once each time this enters composition, not again on
        // recompositions caused by new state.
        LaunchedEffect(Unit) {
            dispatchViewAction(
                Action.Init(
                    sourceId = args.sourceId,
                    sportId = args.sportId,
                    selectedFilter = args.selectedFilter,
                ),
            )
        }
        RosterFilterScreen(
            state = state,
            dispatch = { dispatchViewAction(it) },
        )
    }

    override fun onViewEffect(effect: SideEffect) {
        when (effect) {
            SideEffect.Dismiss -> {
                navigateBack()
            }
        }
    }
}
