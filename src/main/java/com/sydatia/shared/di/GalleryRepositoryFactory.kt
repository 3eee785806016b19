package com.sydatia.shared.di

import com.sydatia.shared.data.api.gallery.GalleryApiClient
import com.sydatia.shared.domain.gallery.GalleryRepository
import com.sydatia.shared.domain.gallery.GalleryRepositoryImpl
import com.sydatia.shared.domain.gallery.GalleryRepositoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin `single` definition for [com.sydatia.shared.domain.gallery.GalleryRepositoryImpl].
 */
internal val GalleryRepositoryFactory: Scope.(ParametersHolder) -> GalleryRepository = {
    GalleryRepositoryImpl(
        get<GalleryApiClient>(),
        get<GalleryRepositoryMapper>(),
    )
}
