/*
 * Koin factory for the TV series store; it resolves the media repository, date-time utilities, bus
 * and error handler by type and ignores the parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.tv.series.TvSeriesContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvSeriesStoreDefinition : (Scope, ParametersHolder) -> TvSeriesContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = TvSeriesContract.Store(
        mediaRepository = scope.get(),
        dateTimeUtils = scope.get(),
        bus = scope.get(),
        errorHandler = scope.get()
    )
}
