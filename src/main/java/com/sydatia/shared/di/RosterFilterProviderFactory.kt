/*
 * Builds a RosterFilterProvider for Koin, supplying the StringResolver resolved from the invoking
 * scope. The object's function type lets it be passed wherever a matching two-argument factory is
 * expected.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.roster.RosterFilterProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterFilterProviderFactory  :
    (Scope, ParametersHolder) -> RosterFilterProvider {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RosterFilterProvider = RosterFilterProvider(
        stringResolver = scope.get<StringResolver>()
    )
}
