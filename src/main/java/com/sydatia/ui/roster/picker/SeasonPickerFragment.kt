/*
 * Shows a season picker in a dialog. The navigation arguments are wrapped into SeasonPickerArgs
 * and handed to the view model that Koin resolves, and RosterPickerScreen renders that view
 * model's state. User actions go back through dispatchViewAction, and side effects arrive in
 * onViewEffect.
 */
package com.sydatia.ui.roster.picker

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.shared.presentation.roster.seasonpicker.model.SeasonPickerArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Dialog fragment which hosts the compose-based `RosterPickerScreen` and provides view-effect handling (e.g. dismiss).
 */
class SeasonPickerFragment :
    BaseComposeDialogFragment<SeasonPickerContract.State, SeasonPickerContract.Action, SeasonPickerContract.SideEffect, SeasonPickerViewModel>() {

    val args by navArgs<SeasonPickerFragmentArgs>()

    /**
     * The lambda reads args, so navArgs must be set on the fragment when the view model is first
     * accessed.
     */
    override val viewModel by viewModel<SeasonPickerViewModel> {
        parametersOf(
            SeasonPickerArgs(
                sourceId = args.sourceId,
                sportId = args.sportId,
                selectedRosterId = args.selectedRosterId,
                sourceScreen = args.sourceScreen
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.let { dialogView ->
            setDialogRoundedCorners(dialogView.parent as View)
            setDialogHeight(0.5f)
        }
    }

    @Composable
    override fun ScreenContent(state: SeasonPickerContract.State) {
        RosterPickerScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SeasonPickerContract.SideEffect) {
        // A Navigate effect closes the dialog only when its screen is Dismiss; every other effect
        // or screen is ignored.
        when (effect) {
            is SeasonPickerContract.SideEffect.Navigate -> {
                if (effect.screen == SeasonPickerContract.Screen.Dismiss) {
                    dismiss()
                }
            }
            else -> Unit
        }
    }
}
