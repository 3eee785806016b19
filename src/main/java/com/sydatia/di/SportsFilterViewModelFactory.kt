package com.sydatia.di

import com.sydatia.shared.presentation.sports.SportsFilterContract
import com.sydatia.ui.media.filter.SportsFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Factory for [SportsFilterViewModel].
 * Declares [SportsFilterContract.Store] as the DI-resolved dependency;
 * the first [SportsFilterContract.Args] value is passed on to the store.
 */
internal val SportsFilterViewModelFactory: (Scope, ParametersHolder) -> SportsFilterViewModel = { scope, args ->
    val contractArgs = args.values.first() as SportsFilterContract.Args
    SportsFilterViewModel(store = scope.get(parameters = { parametersOf(contractArgs) }))
}
