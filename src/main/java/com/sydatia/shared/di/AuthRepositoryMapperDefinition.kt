/*
 * Supplies a new dependency-free AuthRepositoryMapper; domainModule registers it as a factory, so
 * each resolution returns a fresh instance.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.auth.AuthRepositoryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryMapperDefinition : (Scope, ParametersHolder) -> AuthRepositoryMapper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthRepositoryMapper =
        AuthRepositoryMapper()
}
