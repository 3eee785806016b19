/*
 * Builds a roster filter store for Koin from a filter provider, a config repository and an event
 * bus resolved from the scope, and ignores any passed parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.EventBus
import com.sydatia.shared.domain.config.ConfigRepository
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import com.sydatia.shared.presentation.roster.filter.RosterFilterContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterFilterStoreFactory : (Scope, ParametersHolder) -> RosterFilterContract.Store {
    /**
     * The arguments are positional, so their order must follow the Store constructor.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RosterFilterContract.Store =
        RosterFilterContract.Store(
            scope.get<RosterFilterProvider>(),
            scope.get<ConfigRepository>(),
            scope.get<EventBus>()
        )
}
