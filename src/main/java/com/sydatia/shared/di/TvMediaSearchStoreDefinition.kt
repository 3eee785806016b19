/*
 * Koin factory for the TV search store, which gets its media repository, string resolver and error
 * handler from the scope and ignores the parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.medialist.tv.TvMediaSearchContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TvMediaSearchStoreDefinition : (Scope, ParametersHolder) -> TvMediaSearchContract.Store {
    override fun invoke(scope: Scope, params: ParametersHolder) = TvMediaSearchContract.Store(
        mediaRepository = scope.get(),
        stringResolver = scope.get(),
        errorHandler = scope.get()
    )
}
