/*
 * Builds a media list UI mapper for TV from a resolver and ad targeting provider taken from the
 * scope; the parameters holder is not read.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.MediaListUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvMediaListUiMapperDefinition : (Scope, ParametersHolder) -> MediaListUiMapper {
    override fun invoke(scope: Scope, params: ParametersHolder) = MediaListUiMapper(
        resolver = scope.get(),
        adTargetingProvider = scope.get()
    )
}
