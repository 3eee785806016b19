/*
 * Builds a TextAdMapper for Koin whose only dependency is the AdTargetingProvider resolved by type
 * from the invoking scope, so an ad targeting definition must be reachable there.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.presentation.common.TextAdMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextAdMapperFactory : (Scope, ParametersHolder) -> TextAdMapper {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TextAdMapper = TextAdMapper(
        adTargetingProvider = scope.get<AdTargetingProvider>()
    )
}
