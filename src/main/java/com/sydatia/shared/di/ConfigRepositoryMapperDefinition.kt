/*
 * Supplies a new dependency-free ConfigRepositoryMapper; domainModule registers it as a factory,
 * so each resolution returns a fresh instance.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.config.ConfigRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigRepositoryMapperDefinition : (Scope, ParametersHolder) -> ConfigRepositoryMapper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfigRepositoryMapper =
        ConfigRepositoryMapper()
}
