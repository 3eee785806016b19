/*
 * Koin definition that creates a GalleryRepositoryMapper with no constructor dependencies,
 * ignoring parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.domain.gallery.GalleryRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GalleryRepositoryMapperDefinition: Scope.(ParametersHolder) -> GalleryRepositoryMapper = {
    GalleryRepositoryMapper()
}
