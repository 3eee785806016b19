/*
 * Koin factory function that resolves a RosterSortContract.Store from the scope without parameters
 * and wraps it in a RosterSortViewModel; the parameters holder goes unused.
 */
package com.sydatia.di

import com.sydatia.shared.presentation.roster.filter.RosterSortContract
import com.sydatia.ui.roster.sort.RosterSortViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RosterSortViewModelDefinition : Function2<Scope, ParametersHolder, RosterSortViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RosterSortViewModel {
        val store = scope.get<RosterSortContract.Store>()
        return RosterSortViewModel(store)
    }
}
