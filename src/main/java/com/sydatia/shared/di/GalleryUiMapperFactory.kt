/*
 * Each call builds a new GalleryUiMapper with the StringResolver from the requesting scope, and
 * the passed parameters are not read.
 */
package com.sydatia.shared.di

import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.presentation.gallery.GalleryUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GalleryUiMapperFactory : Function2<Scope, ParametersHolder, GalleryUiMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): GalleryUiMapper {
        return GalleryUiMapper(
            stringResolver = scope.get<StringResolver>()
        )
    }
}
