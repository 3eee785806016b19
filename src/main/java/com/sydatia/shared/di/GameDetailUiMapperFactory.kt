/*
 * Each call builds a GameDetailUiMapper from the scope's StringResolver and DateTimeUtils and
 * leaves the parameters holder unused. HomeStoreFactory also asks its scope for a
 * GameDetailUiMapper.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.gamedetail.GameDetailUiMapper
import com.sydatia.shared.utils.datetime.DateTimeUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GameDetailUiMapperFactory : Function2<Scope, ParametersHolder, GameDetailUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): GameDetailUiMapper {
        return GameDetailUiMapper(
            stringResolver = scope.get<StringResolver>(),
            dateTimeUtils = scope.get<DateTimeUtils>()
        )
    }
}
