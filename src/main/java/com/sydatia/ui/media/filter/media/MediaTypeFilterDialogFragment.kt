/*
 * Shows a media-type filter as a Compose dialog fragment. Navigation arguments seed the view model
 * with the current and selectable types, and the view model's state is drawn by
 * MediaTypeFilterScreen. User actions from that screen go back through dispatchViewAction. A
 * Navigate side effect to Dismiss closes the dialog.
 */
package com.sydatia.ui.media.filter.media

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.sydatia.commons.baseui.BaseComposeDialogFragment
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerArgs
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.Action
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.Screen
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.SideEffect
import com.sydatia.shared.presentation.medialist.mediatypepicker.MediaTypePickerContract.State
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MediaTypeFilterDialogFragment :
    BaseComposeDialogFragment<State, Action, SideEffect, MediaTypeFilterViewModel>() {

    /**
     * The lambda runs only when viewModel is first accessed, so args is read lazily then; the
     * navigation arguments must already be attached to the fragment at that point.
     */
    override val viewModel: MediaTypeFilterViewModel by viewModel {
        parametersOf(
            MediaTypePickerArgs(
                selectedType = args.selectedType,
                availableTypes = args.availableTypes.toList()
            )
        )
    }

    val args by navArgs<MediaTypeFilterDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            setDialogRoundedCorners(it)
            setDialogHeight(0.5f)
        }
    }

    @Composable
    override fun ScreenContent(state: State) {
        MediaTypeFilterScreen(
            state = state,
            dispatch = ::dispatchViewAction
        )
    }

    override fun onViewEffect(effect: SideEffect) {
        // Dismiss is the only screen handled here, so every Navigate effect ends by closing the
        // dialog.
        when (effect) {
            is SideEffect.Navigate -> when (effect.screen) {
                Screen.Dismiss -> dismiss()
            }
        }
    }
}
