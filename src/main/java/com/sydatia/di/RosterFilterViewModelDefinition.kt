/*
 * Koin factory function that resolves a RosterFilterContract.Store from the given scope, with no
 * parameters, and wraps it in a RosterFilterViewModel; the holder passed in is ignored.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.roster.filter.RosterFilterContract
import com.sydatia.ui.roster.filter.RosterFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RosterFilterViewModelDefinition : Function2<Scope, ParametersHolder, RosterFilterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RosterFilterViewModel {
        val store = scope.get<RosterFilterContract.Store>()
        return RosterFilterViewModel(store)
    }
}
