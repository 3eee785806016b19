/*
 * Builds a FavoriteTeamsUiMapper for Koin, taking its only dependency, the StringResolver, from
 * the scope that invokes this factory. A missing StringResolver definition makes Koin throw on the
 * lookup.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.more.teams.FavoriteTeamsUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteTeamsUiMapperFactory : (Scope, ParametersHolder) -> FavoriteTeamsUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): FavoriteTeamsUiMapper = FavoriteTeamsUiMapper(
        stringResolver = scope.get<StringResolver>()
    )
}
