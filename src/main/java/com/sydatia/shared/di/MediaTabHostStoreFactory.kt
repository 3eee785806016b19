/*
 * Builds the media tab host store from three dependencies resolved in the Koin scope, without
 * reading any factory parameters.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.mediatab.MediaTabHostContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MediaTabHostStoreFactory : (Scope, ParametersHolder) -> MediaTabHostContract.Store {
    /**
     * Each call makes a new store, and scope.get() throws if any dependency has no definition.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): MediaTabHostContract.Store =
        MediaTabHostContract.Store(
            errorHandler     = scope.get(),
            configRepository = scope.get(),
            uiMapper           = scope.get(),
        )
}
