/*
 * Builds the view model for Koin, resolving its single dependency by type from the scope; the
 * parameter holder is not used.
 */
package com.sydatia.di

import com.sydatia.ui.selsatro.SelsatroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelsatroViewModelDefinition : (Scope, ParametersHolder) -> SelsatroViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelsatroViewModel =
        SelsatroViewModel(scope.get())
}
