/*
 * Builds a RosterUiMapper for Koin, passing it the StringResolver resolved by type from the scope
 * that invokes this factory.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.roster.RosterUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterUiMapperFactory : (Scope, ParametersHolder) -> RosterUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RosterUiMapper = RosterUiMapper(
        stringResolver = scope.get<StringResolver>()
    )
}
