/*
 * Koin definition that builds the view model, resolving its single constructor dependency by type
 * from the given scope and ignoring parameters.
 */
package com.sydatia.di

import com.sydatia.ui.auth.AllAccessLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AllAccessLoginViewModelDefinition : (Scope, ParametersHolder) -> AllAccessLoginViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AllAccessLoginViewModel =
        AllAccessLoginViewModel(scope.get())
}
