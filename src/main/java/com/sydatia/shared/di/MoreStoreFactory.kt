/*
 * Builds the More screen store by resolving all eleven of its constructor dependencies from the
 * Koin scope; no factory parameters are read.
 */
package com.sydatia.shared.di

import com.sydatia.shared.presentation.more.MoreContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoreStoreFactory : (Scope, ParametersHolder) -> MoreContract.Store {
    /**
     * Each scope.get() picks its definition by the declared type of the matching constructor
     * parameter, so parameters of the same type receive the same definition.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): MoreContract.Store =
        MoreContract.Store(
            errorHandler             = scope.get(),
            configRepository         = scope.get(),
            sportRepository          = scope.get(),
            uiMapper                 = scope.get(),
            eventBus                 = scope.get(),
            authRepository           = scope.get(),
            adTargetingProvider      = scope.get(),
            deepLinkRouter           = scope.get(),
            ticketMasterRepository   = scope.get(),
            segmentRepository        = scope.get(),
            segmentSelectionUiMapper = scope.get(),
        )
}
