/*
 * Supplies a new dependency-free SportRepositoryMapper; domainModule registers it as a factory, so
 * each resolution returns a fresh instance.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.sports.SportRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportRepositoryMapperDefinition : (Scope, ParametersHolder) -> SportRepositoryMapper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SportRepositoryMapper =
        SportRepositoryMapper()
}
