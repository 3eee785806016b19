/*
 * A Koin factory for SplashViewModel that drops caller parameters and takes the
 * SplashContract.Store from the requesting scope.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.splash.SplashContract
import com.sydatia.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SplashViewModelFactory: (Scope, ParametersHolder) -> SplashViewModel =
    { scope: Scope, _: ParametersHolder ->
        val store = scope.get<SplashContract.Store>()
        SplashViewModel(store)
    }
