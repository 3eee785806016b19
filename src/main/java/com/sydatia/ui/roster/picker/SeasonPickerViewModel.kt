/*
 * Exposes the season picker store through the shared ViewModel base, typed by the contract's
 * State, Action and SideEffect.
 */
package com.sydatia.ui.roster.picker

import com.sydatia.shared.core.ViewModel
import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract

class SeasonPickerViewModel(
    override val store: SeasonPickerContract.Store
) : ViewModel<SeasonPickerContract.State, SeasonPickerContract.Action, SeasonPickerContract.SideEffect>()
