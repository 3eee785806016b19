package com.sydatia.di

import com.sydatia.shared.presentation.auth.SignupContract
import com.sydatia.ui.auth.SignupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [SignupViewModel].
 * Declares [SignupContract.Store] as the DI-resolved dependency;
 * no parameters are passed to the store.
 */
internal val SignupViewModelFactory: (Scope, ParametersHolder) -> SignupViewModel = { scope, _ ->
    SignupViewModel(store = scope.get())
}
