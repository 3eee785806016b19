/*
 * Returns a new MediaTabMapper per call; it takes no dependencies, so the scope and parameters go
 * unused.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.mediatab.MediaTabMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaTabMapperFactory : Function2<Scope, ParametersHolder, MediaTabMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaTabMapper {
        return MediaTabMapper()
    }
}
