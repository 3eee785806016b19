/*
 * Returns a new MediaListUiMapper wired with the scope's StringResolver and AdTargetingProvider.
 * The parameters holder is never consulted, so any values passed at resolution are dropped.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AdTargetingProvider
import com.sydatia.shared.presentation.medialist.MediaListUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaListUiMapperFactory : Function2<Scope, ParametersHolder, MediaListUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaListUiMapper {
        return MediaListUiMapper(
            resolver = scope.get<StringResolver>(),
            adTargetingProvider = scope.get<AdTargetingProvider>()
        )
    }
}
