/*
 * Builds a roster sort store for Koin from only the filter provider and the event bus in the
 * scope, and ignores any passed parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.EventBus
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.filter.RosterSortContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterSortStoreFactory : (Scope, ParametersHolder) -> RosterSortContract.Store {
    override fun invoke(scope: Scope, it: ParametersHolder): RosterSortContract.Store =
        RosterSortContract.Store(scope.get<RosterFilterProvider>(), scope.get<EventBus>())
}
