/*
 * Builds a MoreUiMapper and gives it the StringResolver resolved from the calling Koin scope;
 * parameters passed at resolution time are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.more.MoreUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoreUiMapperFactory : Function2<Scope, ParametersHolder, MoreUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): MoreUiMapper {
        return MoreUiMapper(
            stringResolver = scope.get<StringResolver>()
        )
    }
}
