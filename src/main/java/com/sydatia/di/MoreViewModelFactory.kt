/*
 * A Koin factory that ignores caller parameters and constructs MoreViewModel around the
 * MoreContract.Store resolved from the same scope.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.more.MoreContract
import com.sydatia.ui.more.MoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MoreViewModelFactory: (Scope, ParametersHolder) -> MoreViewModel =
    { scope: Scope, _: ParametersHolder ->
        val store = scope.get<MoreContract.Store>()
        MoreViewModel(store)
    }
