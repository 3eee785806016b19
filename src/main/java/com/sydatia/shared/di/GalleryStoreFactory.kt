/*
 * Builds the gallery store from five dependencies resolved in the given Koin scope, passed in the
 * order the store constructor declares them. Injection parameters are ignored.
 */
package com.sydatia.shared.di

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.data.local.StringResolver
import com.sydatia.shared.domain.analytics.AnalyticsManager
import com.sydatia.shared.domain.gallery.GalleryRepository
import com.sydatia.shared.presentation.gallery.GalleryContract
import com.sydatia.shared.presentation.gallery.GalleryUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating [GalleryContract.Store] from the Koin DI container.
 */
object GalleryStoreFactory : (Scope, ParametersHolder) -> GalleryContract.Store {
  /**
   * Nothing is cached here, so each call yields a new store. How long each dependency lives is
   * left to its own Koin definition.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GalleryContract.Store =
    GalleryContract.Store(
      scope.get<GalleryRepository>(),
      scope.get<ErrorHandler>(),
      scope.get<GalleryUiMapper>(),
      scope.get<StringResolver>(),
      scope.get<AnalyticsManager>(),
    )
}
