/*
 * Builds a PersonnelDetailUiMapper for Koin from three lookups in the invoking scope: a
 * StringResolver, DateTimeUtils and a TextAdMapper.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.common.TextAdMapper
import com.sydatia.shared.presentation.roster.detail.PersonnelDetailUiMapper
import com.sydatia.shared.utils.datetime.DateTimeUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PersonnelDetailUiMapperFactory : (Scope, ParametersHolder) -> PersonnelDetailUiMapper {
    /**
     * Resolving TextAdMapper runs whatever definition is registered for it. That definition's own
     * dependencies must therefore also be reachable from this scope, or the lookup throws.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PersonnelDetailUiMapper = PersonnelDetailUiMapper(
        stringResolver = scope.get<StringResolver>(),
        dateTimeUtils = scope.get<DateTimeUtils>(),
        textAdMapper = scope.get<TextAdMapper>()
    )
}
