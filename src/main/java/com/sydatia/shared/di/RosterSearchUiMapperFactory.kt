/*
 * Builds a RosterSearchUiMapper for Koin from two lookups in the invoking scope: a StringResolver
 * and a RosterUiMapper. The nested mapper comes from its own registered definition, so that
 * definition's dependencies must resolve from the same scope.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.roster.RosterUiMapper
import com.sydatia.shared.presentation.roster.search.RosterSearchUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RosterSearchUiMapperFactory : (Scope, ParametersHolder) -> RosterSearchUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RosterSearchUiMapper = RosterSearchUiMapper(
        stringResolver = scope.get<StringResolver>(),
        rosterUiMapper = scope.get<RosterUiMapper>()
    )
}
