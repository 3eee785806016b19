/*
 * Creates a RosterSearchViewModel around a RosterSearchContract.Store that the scope resolves with
 * the caller's arguments forwarded through spreadArgs, so the store is built from those arguments.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.roster.search.RosterSearchContract
import com.sydatia.ui.roster.search.RosterSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RosterSearchViewModelDefinition : Function2<Scope, ParametersHolder, RosterSearchViewModel> {
    override fun invoke(scope: Scope, args: ParametersHolder): RosterSearchViewModel {
        val store = scope.get<RosterSearchContract.Store> { spreadArgs(args) }
        return RosterSearchViewModel(store)
    }
}
