/*
 * Shows the roster sort options as a Compose dialog backed by an injected view model. On first
 * composition it sends the navigation arguments to the view model as an Init action. It then
 * renders RosterSortScreen with the current state, passes the screen's actions back to the view
 * model, and navigates back when the view model emits Dismiss.
 */
package com.sydatia.ui.roster.sort

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.roster.filter.RosterSortContract
import org.koin.android.ext.android.inject

class RosterSortFragment :
    BaseComposeDialogFragment<
        RosterSortContract.State,
        RosterSortContract.Action,
        RosterSortContract.SideEffect,
        RosterSortViewModel,
    >() {

    override val viewModel: RosterSortViewModel by inject()
    val args: RosterSortFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The rounded corners are applied to the parent view, which holds this dialog's content,
        // not to the content view itself.
        setDialogRoundedCorners(view.parent as View)
        setDialogHeight(0.5f)
    }

    @Composable
    override fun ScreenContent(state: RosterSortContract.State) {

        // Keyed on Unit, so Init is dispatched once when this content enters composition, not
        // again on later recompositions.
        LaunchedEffect(Unit) {
            dispatchViewAction(RosterSortContract.Action.Init(
                sourceId = args.sourceId,
                selectedFilter = args.selectedFilter,
                selectedSortOption = args.selectedSortOption,
                hasNumber = args.hasNumber,
                hasPosition = args.hasPosition,
            ))
        }

        RosterSortScreen(
            state = state,
            dispatch = { dispatchViewAction(it) },
        )
    }

    override fun onViewEffect(effect: RosterSortContract.SideEffect) {
        when (effect) {
            RosterSortContract.SideEffect.Dismiss -> {
                navigateBack()
            }
        }
    }
}
