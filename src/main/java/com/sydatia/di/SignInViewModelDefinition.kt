/*
 * Builds the sign-in view model with one dependency resolved by type from the scope; the passed
 * parameters go unused.
 */
package com.sydatia.di

import com.sydatia.ui.auth.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInViewModelDefinition : (Scope, ParametersHolder) -> SignInViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignInViewModel =
        SignInViewModel(scope.get())
}
