/*
 * Builds a NewsUiMapper for Koin, handing it the StringResolver resolved by type from the invoking
 * scope. Koin throws if no StringResolver definition is reachable there.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.news.NewsUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsUiMapperFactory : (Scope, ParametersHolder) -> NewsUiMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NewsUiMapper = NewsUiMapper(
        stringResolver = scope.get<StringResolver>()
    )
}
