/*
 * Builds the main view model from two dependencies, each resolved from the scope by its
 * constructor parameter type; parameters go unused.
 */
package com.sydatia.di

import com.sydatia.ui.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel =
        MainViewModel(scope.get(), scope.get())
}
