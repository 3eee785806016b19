/*
 * Koin factory function that resolves a GameFilesContract.Store from the given scope and wraps it
 * in a GameFilesViewModel; the parameters holder is accepted but unused.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.gamedetail.GameFilesContract
import com.sydatia.ui.gamefiles.GameFilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameFilesViewModelDefinition : Function2<Scope, ParametersHolder, GameFilesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameFilesViewModel {
        val store = scope.get<GameFilesContract.Store>()
        return GameFilesViewModel(store)
    }
}
