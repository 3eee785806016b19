/*
 * Creates a SeasonPickerViewModel around a SeasonPickerContract.Store that the scope resolves with
 * the caller's arguments forwarded through spreadArgs, so the store is built from those arguments.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.roster.seasonpicker.SeasonPickerContract
import com.sydatia.ui.roster.picker.SeasonPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SeasonPickerViewModelDefinition : Function2<Scope, ParametersHolder, SeasonPickerViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): SeasonPickerViewModel {
        val store = scope.get<SeasonPickerContract.Store> { spreadArgs(args) }
        return SeasonPickerViewModel(store)
    }
}
