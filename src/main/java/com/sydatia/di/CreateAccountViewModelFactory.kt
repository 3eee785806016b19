package com.sydatia.di

import com.sydatia.shared.presentation.auth.CreateAccountContract
import com.sydatia.shared.presentation.base.NavParent
import com.sydatia.ui.auth.CreateAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Factory for [CreateAccountViewModel].
 * Declares [CreateAccountContract.Store] as the DI-resolved dependency;
 * the first [NavParent] found in the args is passed on to the store.
 */
internal val CreateAccountViewModelFactory: (Scope, ParametersHolder) -> CreateAccountViewModel = { scope, args ->
    val contractArgs = args.values.first { it is NavParent } as NavParent
    CreateAccountViewModel(store = scope.get { parametersOf(contractArgs) })
}
